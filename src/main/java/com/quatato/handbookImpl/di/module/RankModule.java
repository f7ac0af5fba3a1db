package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.RankContract;
import com.quatato.handbookImpl.mvp.model.RankModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of RankComponent: the contract's model is served by RankModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class RankModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract RankContract.Model bindRankModel(RankModel model);
}
