package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.RankListContract;
import com.quatato.handbookImpl.mvp.model.RankListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of RankListComponent: the contract's model is served by RankListModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class RankListModule {

    /**
     * No instance is built here. The contract's model resolves through RankListModel's own binding
     * in the graph.
     */
    @Binds
    abstract RankListContract.Model bindRankListModel(RankListModel model);
}
