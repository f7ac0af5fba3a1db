package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.StoreContract;
import com.quatato.handbookImpl.mvp.model.StoreModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of StoreComponent: the contract's model is served by StoreModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class StoreModule {

    /**
     * StoreContract.Model is served by StoreModel; the method is never called, Dagger only reads
     * its signature to wire the two.
     */
    @Binds
    abstract StoreContract.Model bindStoreModel(StoreModel model);
}
