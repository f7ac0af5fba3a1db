package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.PictureClipModule;
import com.quatato.handbookImpl.mvp.contract.PictureClipContract;
import com.quatato.handbookImpl.mvp.ui.activity.PictureClipActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the PictureClipActivity screen: its presenter, built from PictureClipModule and AppComponent.
 */
@ActivityScope
@Component(modules = PictureClipModule.class, dependencies = AppComponent.class)
public interface PictureClipComponent {
    void inject(PictureClipActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(PictureClipContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent were set
         * beforehand.
         */
        PictureClipComponent build();
    }
}
