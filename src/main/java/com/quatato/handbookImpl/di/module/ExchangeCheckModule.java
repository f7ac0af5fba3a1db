package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.ExchangeCheckContract;
import com.quatato.handbookImpl.mvp.model.ExchangeCheckModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of ExchangeCheckComponent: the contract's model is served by ExchangeCheckModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class ExchangeCheckModule {

    @Binds
    abstract ExchangeCheckContract.Model bindExchangeCheckModel(ExchangeCheckModel model);
}
