package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.ChangeUserInfoContract;
import com.quatato.handbookImpl.mvp.model.ChangeUserInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of ChangeUserInfoComponent: the contract's model is served by ChangeUserInfoModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class ChangeUserInfoModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract ChangeUserInfoContract.Model bindChangeUserInfoModel(ChangeUserInfoModel model);
}
