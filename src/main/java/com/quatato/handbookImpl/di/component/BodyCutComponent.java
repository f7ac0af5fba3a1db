/*
 * Dagger component for the body cut screen that pairs BodyCutModule with what AppComponent
 * exposes; the view and app graph go into the Builder, then build() and inject prepare the
 * activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.BodyCutModule;
import com.quatato.handbookImpl.mvp.contract.BodyCutContract;
import com.quatato.handbookImpl.mvp.ui.activity.BodyCutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BodyCutModule.class, dependencies = AppComponent.class)
public interface BodyCutComponent {
    void inject(BodyCutActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BodyCutContract.View view);

        /**
         * Only objects that AppComponent declares through provision methods are visible to this
         * graph.
         */
        Builder appComponent(AppComponent appComponent);

        BodyCutComponent build();
    }
}
