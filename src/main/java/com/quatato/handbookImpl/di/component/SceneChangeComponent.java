package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.SceneChangeModule;
import com.quatato.handbookImpl.mvp.contract.SceneChangeContract;
import com.quatato.handbookImpl.mvp.ui.activity.SceneChangeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the SceneChangeActivity screen: its presenter, built from SceneChangeModule and AppComponent.
 */
@ActivityScope
@Component(modules = SceneChangeModule.class, dependencies = AppComponent.class)
public interface SceneChangeComponent {
    void inject(SceneChangeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(SceneChangeContract.View view);

        /**
         * Required: build() fails if this was never set, because the presenter's framework
         * dependencies come from AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        SceneChangeComponent build();
    }
}
