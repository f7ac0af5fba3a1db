package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HandbookEditContract;
import com.quatato.handbookImpl.mvp.model.HandbookEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HandbookEditComponent: the contract's model is served by HandbookEditModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HandbookEditModule {

    @Binds
    abstract HandbookEditContract.Model bindHandbookEditModel(HandbookEditModel model);
}
