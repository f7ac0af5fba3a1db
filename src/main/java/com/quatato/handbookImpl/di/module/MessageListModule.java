package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.MessageListContract;
import com.quatato.handbookImpl.mvp.model.MessageListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of MessageListComponent: the contract's model is served by MessageListModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class MessageListModule {

    @Binds
    abstract MessageListContract.Model bindMessageListModel(MessageListModel model);
}
