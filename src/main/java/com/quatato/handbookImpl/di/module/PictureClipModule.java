package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.PictureClipContract;
import com.quatato.handbookImpl.mvp.model.PictureClipModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of PictureClipComponent: the contract's model is served by PictureClipModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class PictureClipModule {

    /**
     * Alias only. Without it the presenter's Model parameter has no binding and compilation fails.
     */
    @Binds
    abstract PictureClipContract.Model bindPictureClipModel(PictureClipModel model);
}
