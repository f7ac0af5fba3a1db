/*
 * Dagger component for the find screen, joining FindModule with what AppComponent exposes; the
 * Builder receives the view and AppComponent, then build() and inject set up the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.FindModule;
import com.quatato.handbookImpl.mvp.contract.FindContract;
import com.quatato.handbookImpl.mvp.ui.activity.FindActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FindModule.class, dependencies = AppComponent.class)
public interface FindComponent {
    void inject(FindActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FindContract.View view);

        /**
         * Exposes only what AppComponent declares through provision methods; other app-level
         * objects stay out of reach.
         */
        Builder appComponent(AppComponent appComponent);

        FindComponent build();
    }
}
