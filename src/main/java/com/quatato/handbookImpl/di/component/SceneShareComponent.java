package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.SceneShareModule;
import com.quatato.handbookImpl.mvp.contract.SceneShareContract;
import com.quatato.handbookImpl.mvp.ui.activity.SceneShareActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for the scene share screen, depending on AppComponent.
 */
@ActivityScope
@Component(modules = SceneShareModule.class, dependencies = AppComponent.class)
public interface SceneShareComponent {
    void inject(SceneShareActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the scene share view for injection into the presenter.
         */
        @BindsInstance
        Builder view(SceneShareContract.View view);

        /**
         * Only bindings that AppComponent exposes are visible here. build() fails if this setter
         * was skipped.
         */
        Builder appComponent(AppComponent appComponent);

        SceneShareComponent build();
    }
}
