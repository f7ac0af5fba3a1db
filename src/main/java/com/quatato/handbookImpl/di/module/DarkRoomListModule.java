package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.DarkRoomListContract;
import com.quatato.handbookImpl.mvp.model.DarkRoomListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of DarkRoomListComponent: the contract's model is served by DarkRoomListModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class DarkRoomListModule {

    /**
     * No object is made here. The contract's model resolves through DarkRoomListModel's own
     * injectable binding.
     */
    @Binds
    abstract DarkRoomListContract.Model bindDarkRoomListModel(DarkRoomListModel model);
}
