package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.CutSelectContract;
import com.quatato.handbookImpl.mvp.model.CutSelectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of CutSelectComponent: the contract's model is served by CutSelectModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class CutSelectModule {

    @Binds
    abstract CutSelectContract.Model bindCutSelectModel(CutSelectModel model);
}
