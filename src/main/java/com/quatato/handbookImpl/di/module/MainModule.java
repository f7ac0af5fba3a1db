package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.MainContract;
import com.quatato.handbookImpl.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of MainComponent: the contract's model is served by MainModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class MainModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
