package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.FansContract;
import com.quatato.handbookImpl.mvp.model.FansModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of FansComponent: the contract's model is served by FansModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class FansModule {

    /**
     * No object is made here. The contract's model resolves through FansModel's own injectable
     * binding.
     */
    @Binds
    abstract FansContract.Model bindFansModel(FansModel model);
}
