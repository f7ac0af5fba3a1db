package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.VisitorContract;
import com.quatato.handbookImpl.mvp.model.VisitorModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of VisitorComponent: the contract's model is served by VisitorModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class VisitorModule {

    /**
     * Binds VisitorContract.Model to VisitorModel; a second binding for the contract type in the
     * same component would fail compilation.
     */
    @Binds
    abstract VisitorContract.Model bindVisitorModel(VisitorModel model);
}
