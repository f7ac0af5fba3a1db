package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.AccountManagerContract;
import com.quatato.handbookImpl.mvp.model.AccountManagerModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of AccountManagerComponent: the contract's model is served by AccountManagerModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class AccountManagerModule {

    /**
     * Alias only, so the module stays abstract and is never instantiated. AccountManagerModel must
     * be injectable itself.
     */
    @Binds
    abstract AccountManagerContract.Model bindAccountManagerModel(AccountManagerModel model);
}
