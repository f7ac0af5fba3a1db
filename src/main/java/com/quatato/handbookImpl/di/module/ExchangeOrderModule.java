package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.ExchangeOrderContract;
import com.quatato.handbookImpl.mvp.model.ExchangeOrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of ExchangeOrderComponent: the contract's model is served by ExchangeOrderModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class ExchangeOrderModule {

    @Binds
    abstract ExchangeOrderContract.Model bindExchangeOrderModel(ExchangeOrderModel model);
}
