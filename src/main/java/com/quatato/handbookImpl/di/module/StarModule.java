package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.StarContract;
import com.quatato.handbookImpl.mvp.model.StarModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of StarComponent: the contract's model is served by StarModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class StarModule {

    /**
     * Dagger resolves StarContract.Model to StarModel through this binding; the module stays
     * abstract because it has nothing to provide itself.
     */
    @Binds
    abstract StarContract.Model bindStarModel(StarModel model);
}
