package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.PictureSelectModule;
import com.quatato.handbookImpl.mvp.contract.PictureSelectContract;
import com.quatato.handbookImpl.mvp.ui.activity.PictureSelectActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the PictureSelectActivity screen: its presenter, built from PictureSelectModule and AppComponent.
 */
@ActivityScope
@Component(modules = PictureSelectModule.class, dependencies = AppComponent.class)
public interface PictureSelectComponent {
    void inject(PictureSelectActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(PictureSelectContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() throws IllegalStateException if the view or the appComponent
         * was left unset.
         */
        PictureSelectComponent build();
    }
}
