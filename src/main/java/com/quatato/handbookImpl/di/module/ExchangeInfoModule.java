package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.ExchangeInfoContract;
import com.quatato.handbookImpl.mvp.model.ExchangeInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of ExchangeInfoComponent: the contract's model is served by ExchangeInfoModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class ExchangeInfoModule {

    /**
     * No instance is built here. The contract's model resolves through ExchangeInfoModel's own
     * binding in the graph.
     */
    @Binds
    abstract ExchangeInfoContract.Model bindExchangeInfoModel(ExchangeInfoModel model);
}
