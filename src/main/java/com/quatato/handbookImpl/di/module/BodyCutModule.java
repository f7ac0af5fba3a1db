package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.BodyCutContract;
import com.quatato.handbookImpl.mvp.model.BodyCutModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of BodyCutComponent: the contract's model is served by BodyCutModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class BodyCutModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract BodyCutContract.Model bindBodyCutModel(BodyCutModel model);
}
