package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.PicturePickerContract;
import com.quatato.handbookImpl.mvp.model.PicturePickerModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of PicturePickerComponent: the contract's model is served by PicturePickerModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class PicturePickerModule {

    /**
     * No object is made here. The contract's model resolves through PicturePickerModel's own
     * injectable binding in the graph.
     */
    @Binds
    abstract PicturePickerContract.Model bindPicturePickerModel(PicturePickerModel model);
}
