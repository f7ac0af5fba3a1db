package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HandbookContract;
import com.quatato.handbookImpl.mvp.model.HandbookModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HandbookComponent: the contract's model is served by HandbookModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HandbookModule {

    @Binds
    abstract HandbookContract.Model bindHandbookModel(HandbookModel model);
}
