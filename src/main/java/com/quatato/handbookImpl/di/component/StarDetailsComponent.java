package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.StarDetailsModule;
import com.quatato.handbookImpl.mvp.contract.StarDetailsContract;
import com.quatato.handbookImpl.mvp.ui.fragment.StarDetailsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the StarDetailsFragment screen: its presenter, built from StarDetailsModule and AppComponent.
 */
@FragmentScope
@Component(modules = StarDetailsModule.class, dependencies = AppComponent.class)
public interface StarDetailsComponent {
    void inject(StarDetailsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(StarDetailsContract.View view);

        /**
         * Required: build() fails if this was never set, since framework objects reach the
         * presenter only through it.
         */
        Builder appComponent(AppComponent appComponent);

        StarDetailsComponent build();
    }
}
