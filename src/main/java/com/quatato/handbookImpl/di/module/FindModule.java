package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.FindContract;
import com.quatato.handbookImpl.mvp.model.FindModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of FindComponent: the contract's model is served by FindModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class FindModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract FindContract.Model bindFindModel(FindModel model);
}
