package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.MessageContract;
import com.quatato.handbookImpl.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of MessageComponent: the contract's model is served by MessageModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class MessageModule {

    /**
     * No object is made here. The contract's model resolves through MessageModel's own injectable
     * binding.
     */
    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
