package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.DarkRoomContract;
import com.quatato.handbookImpl.mvp.model.DarkRoomModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of DarkRoomComponent: the contract's model is served by DarkRoomModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class DarkRoomModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract DarkRoomContract.Model bindDarkRoomModel(DarkRoomModel model);
}
