package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.AgreementContract;
import com.quatato.handbookImpl.mvp.model.AgreementModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of AgreementComponent: the contract's model is served by AgreementModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class AgreementModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract AgreementContract.Model bindAgreementModel(AgreementModel model);
}
