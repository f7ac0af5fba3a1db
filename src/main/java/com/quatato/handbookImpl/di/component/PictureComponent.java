package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.PictureModule;
import com.quatato.handbookImpl.mvp.contract.PictureContract;
import com.quatato.handbookImpl.mvp.ui.fragment.PictureFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the PictureFragment screen: its presenter, built from PictureModule and AppComponent.
 */
@FragmentScope
@Component(modules = PictureModule.class, dependencies = AppComponent.class)
public interface PictureComponent {
    void inject(PictureFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(PictureContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() throws IllegalStateException when the view or the appComponent has not
         * been given.
         */
        PictureComponent build();
    }
}
