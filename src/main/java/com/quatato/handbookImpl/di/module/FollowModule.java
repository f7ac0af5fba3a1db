package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.FollowContract;
import com.quatato.handbookImpl.mvp.model.FollowModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of FollowComponent: the contract's model is served by FollowModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class FollowModule {

    @Binds
    abstract FollowContract.Model bindFollowModel(FollowModel model);
}
