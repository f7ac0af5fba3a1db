package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.SceneShareContract;
import com.quatato.handbookImpl.mvp.model.SceneShareModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of SceneShareComponent: the contract's model is served by SceneShareModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class SceneShareModule {

    @Binds
    abstract SceneShareContract.Model bindSceneShareModel(SceneShareModel model);
}
