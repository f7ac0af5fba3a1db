package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.SceneChangeContract;
import com.quatato.handbookImpl.mvp.model.SceneChangeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of SceneChangeComponent: the contract's model is served by SceneChangeModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class SceneChangeModule {

    /**
     * Wherever SceneChangeContract.Model is injected, Dagger hands out SceneChangeModel; no
     * provides method or instance is needed for that.
     */
    @Binds
    abstract SceneChangeContract.Model bindSceneChangeModel(SceneChangeModel model);
}
