package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.MessageUserListContract;
import com.quatato.handbookImpl.mvp.model.MessageUserListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of MessageUserListComponent: the contract's model is served by MessageUserListModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class MessageUserListModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract MessageUserListContract.Model bindMessageUserListModel(MessageUserListModel model);
}
