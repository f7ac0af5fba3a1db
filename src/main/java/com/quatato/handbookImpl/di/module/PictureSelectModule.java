package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.PictureSelectContract;
import com.quatato.handbookImpl.mvp.model.PictureSelectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of PictureSelectComponent: the contract's model is served by PictureSelectModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class PictureSelectModule {

    /**
     * Alias only: removing it leaves the presenter's Model dependency unresolved and the component
     * fails to compile.
     */
    @Binds
    abstract PictureSelectContract.Model bindPictureSelectModel(PictureSelectModel model);
}
