package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HandbookFolderInfoContract;
import com.quatato.handbookImpl.mvp.model.HandbookFolderInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HandbookFolderInfoComponent: the contract's model is served by HandbookFolderInfoModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HandbookFolderInfoModule {

    /**
     * No object is made here. The contract's model resolves through HandbookFolderInfoModel's own
     * injectable binding in the graph.
     */
    @Binds
    abstract HandbookFolderInfoContract.Model bindHandbookFolderInfoModel(HandbookFolderInfoModel model);
}
