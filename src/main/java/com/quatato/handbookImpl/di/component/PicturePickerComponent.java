package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.PicturePickerModule;
import com.quatato.handbookImpl.mvp.contract.PicturePickerContract;
import com.quatato.handbookImpl.mvp.ui.activity.PicturePickerActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the PicturePickerActivity screen: its presenter, built from PicturePickerModule and AppComponent.
 */
@ActivityScope
@Component(modules = PicturePickerModule.class, dependencies = AppComponent.class)
public interface PicturePickerComponent {
    void inject(PicturePickerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(PicturePickerContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent were
         * passed to the builder first.
         */
        PicturePickerComponent build();
    }
}
