package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.PictureContract;
import com.quatato.handbookImpl.mvp.model.PictureModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of PictureComponent: the contract's model is served by PictureModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class PictureModule {

    @Binds
    abstract PictureContract.Model bindPictureModel(PictureModel model);
}
