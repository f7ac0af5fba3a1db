package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.ExchangeContract;
import com.quatato.handbookImpl.mvp.model.ExchangeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of ExchangeComponent: the contract's model is served by ExchangeModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class ExchangeModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract ExchangeContract.Model bindExchangeModel(ExchangeModel model);
}
