package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.VipContract;
import com.quatato.handbookImpl.mvp.model.VipModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of VipComponent: the contract's model is served by VipModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class VipModule {

    /**
     * VipContract.Model resolves to VipModel; changing the parameter type here swaps the
     * implementation for every injection site.
     */
    @Binds
    abstract VipContract.Model bindVipModel(VipModel model);
}
