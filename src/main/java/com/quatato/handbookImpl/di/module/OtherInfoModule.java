package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.OtherInfoContract;
import com.quatato.handbookImpl.mvp.model.OtherInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of OtherInfoComponent: the contract's model is served by OtherInfoModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class OtherInfoModule {

    /**
     * No instance is built here. The contract's model resolves through OtherInfoModel's own
     * binding in the graph.
     */
    @Binds
    abstract OtherInfoContract.Model bindOtherInfoModel(OtherInfoModel model);
}
