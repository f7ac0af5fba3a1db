package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.DraftContract;
import com.quatato.handbookImpl.mvp.model.DraftModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of DraftComponent: the contract's model is served by DraftModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class DraftModule {

    @Binds
    abstract DraftContract.Model bindDraftModel(DraftModel model);
}
