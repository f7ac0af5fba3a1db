package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.CatDetailsContract;
import com.quatato.handbookImpl.mvp.model.CatDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of CatDetailsComponent: the contract's model is served by CatDetailsModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class CatDetailsModule {

    @Binds
    abstract CatDetailsContract.Model bindCatDetailsModel(CatDetailsModel model);
}
