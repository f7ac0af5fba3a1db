package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HandbookFolderContract;
import com.quatato.handbookImpl.mvp.model.HandbookFolderModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HandbookFolderComponent: the contract's model is served by HandbookFolderModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HandbookFolderModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and the component
     * fails to compile.
     */
    @Binds
    abstract HandbookFolderContract.Model bindHandbookFolderModel(HandbookFolderModel model);
}
