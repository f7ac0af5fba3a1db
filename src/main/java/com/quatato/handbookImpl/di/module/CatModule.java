package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.CatContract;
import com.quatato.handbookImpl.mvp.model.CatModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of CatComponent: the contract's model is served by CatModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class CatModule {

    /**
     * No instance is built here. The contract's model is resolved through CatModel's own binding.
     */
    @Binds
    abstract CatContract.Model bindCatModel(CatModel model);
}
