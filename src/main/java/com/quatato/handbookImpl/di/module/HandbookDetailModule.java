package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HandbookDetailContract;
import com.quatato.handbookImpl.mvp.model.HandbookDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HandbookDetailComponent: the contract's model is served by HandbookDetailModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HandbookDetailModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract HandbookDetailContract.Model bindHandbookDetailModel(HandbookDetailModel model);
}
