package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.OtherHandbookContract;
import com.quatato.handbookImpl.mvp.model.OtherHandbookModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of OtherHandbookComponent: the contract's model is served by OtherHandbookModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class OtherHandbookModule {

    @Binds
    abstract OtherHandbookContract.Model bindOtherHandbookModel(OtherHandbookModel model);
}
