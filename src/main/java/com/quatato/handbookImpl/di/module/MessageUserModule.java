package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.MessageUserContract;
import com.quatato.handbookImpl.mvp.model.MessageUserModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of MessageUserComponent: the contract's model is served by MessageUserModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class MessageUserModule {

    @Binds
    abstract MessageUserContract.Model bindMessageUserModel(MessageUserModel model);
}
