/*
 * Dagger component for free cutting that combines FreeCutModule with what AppComponent exposes;
 * the Builder takes the view and app graph, build() creates the component, and inject prepares the
 * activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.FreeCutModule;
import com.quatato.handbookImpl.mvp.contract.FreeCutContract;
import com.quatato.handbookImpl.mvp.ui.activity.FreeCutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FreeCutModule.class, dependencies = AppComponent.class)
public interface FreeCutComponent {
    void inject(FreeCutActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FreeCutContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless both view() and appComponent() were called earlier.
         */
        FreeCutComponent build();
    }
}
