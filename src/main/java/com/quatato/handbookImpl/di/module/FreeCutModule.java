package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.FreeCutContract;
import com.quatato.handbookImpl.mvp.model.FreeCutModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of FreeCutComponent: the contract's model is served by FreeCutModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class FreeCutModule {

    /**
     * No instance is built here. The contract's model is resolved through FreeCutModel's own
     * binding.
     */
    @Binds
    abstract FreeCutContract.Model bindFreeCutModel(FreeCutModel model);
}
