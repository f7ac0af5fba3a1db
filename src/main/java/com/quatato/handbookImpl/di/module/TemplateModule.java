package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.TemplateContract;
import com.quatato.handbookImpl.mvp.model.TemplateModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of TemplateComponent: the contract's model is served by TemplateModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class TemplateModule {

    /**
     * Dagger resolves TemplateContract.Model to TemplateModel through this binding; the method
     * body is never written, only its signature matters.
     */
    @Binds
    abstract TemplateContract.Model bindTemplateModel(TemplateModel model);
}
