package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.StarDetailsContract;
import com.quatato.handbookImpl.mvp.model.StarDetailsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of StarDetailsComponent: the contract's model is served by StarDetailsModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class StarDetailsModule {

    /**
     * StarDetailsContract.Model resolves to StarDetailsModel; a second binding for the same
     * contract type would make the component fail to compile.
     */
    @Binds
    abstract StarDetailsContract.Model bindStarDetailsModel(StarDetailsModel model);
}
