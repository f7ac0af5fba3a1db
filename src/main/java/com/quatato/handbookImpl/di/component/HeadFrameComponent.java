/*
 * Dagger component for the head frame screen that joins HeadFrameModule with AppComponent's
 * exposed objects; the view and AppComponent go into the Builder, build() runs, then the activity
 * is injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HeadFrameModule;
import com.quatato.handbookImpl.mvp.contract.HeadFrameContract;
import com.quatato.handbookImpl.mvp.ui.activity.HeadFrameActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HeadFrameModule.class, dependencies = AppComponent.class)
public interface HeadFrameComponent {
    void inject(HeadFrameActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HeadFrameContract.View view);

        Builder appComponent(AppComponent appComponent);

        HeadFrameComponent build();
    }
}
