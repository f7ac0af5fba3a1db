package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.BindPhoneContract;
import com.quatato.handbookImpl.mvp.model.BindPhoneModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of BindPhoneComponent: the contract's model is served by BindPhoneModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class BindPhoneModule {

    /**
     * No object is made here. The contract's model resolves through BindPhoneModel's own
     * injectable binding.
     */
    @Binds
    abstract BindPhoneContract.Model bindBindPhoneModel(BindPhoneModel model);
}
