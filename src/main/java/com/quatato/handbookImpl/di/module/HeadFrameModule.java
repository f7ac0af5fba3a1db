package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.HeadFrameContract;
import com.quatato.handbookImpl.mvp.model.HeadFrameModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of HeadFrameComponent: the contract's model is served by HeadFrameModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class HeadFrameModule {

    /**
     * No instance is built here. The contract's model resolves through HeadFrameModel's own
     * binding in the graph.
     */
    @Binds
    abstract HeadFrameContract.Model bindHeadFrameModel(HeadFrameModel model);
}
