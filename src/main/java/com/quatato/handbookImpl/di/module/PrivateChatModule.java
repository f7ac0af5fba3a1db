package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.PrivateChatContract;
import com.quatato.handbookImpl.mvp.model.PrivateChatModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of PrivateChatComponent: the contract's model is served by PrivateChatModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class PrivateChatModule {

    @Binds
    abstract PrivateChatContract.Model bindPrivateChatModel(PrivateChatModel model);
}
