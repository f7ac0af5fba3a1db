package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.AddressEditContract;
import com.quatato.handbookImpl.mvp.model.AddressEditModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of AddressEditComponent: the contract's model is served by AddressEditModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class AddressEditModule {

    @Binds
    abstract AddressEditContract.Model bindAddressEditModel(AddressEditModel model);
}
