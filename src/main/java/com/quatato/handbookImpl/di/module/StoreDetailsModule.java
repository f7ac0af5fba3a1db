package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.StoreDetailsContract;
import com.quatato.handbookImpl.mvp.model.StoreDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of StoreDetailsComponent: the contract's model is served by StoreDetailsModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class StoreDetailsModule {

    /**
     * Maps StoreDetailsContract.Model onto StoreDetailsModel, so presenters asking for the
     * contract's model receive that class without any factory code here.
     */
    @Binds
    abstract StoreDetailsContract.Model bindStoreDetailsModel(StoreDetailsModel model);
}
