/*
 * Dagger component for cut selection that combines CutSelectModule with what AppComponent exposes;
 * the view and AppComponent are set on the Builder, then build() runs, then the activity is
 * injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.CutSelectModule;
import com.quatato.handbookImpl.mvp.contract.CutSelectContract;
import com.quatato.handbookImpl.mvp.ui.activity.CutSelectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CutSelectModule.class, dependencies = AppComponent.class)
public interface CutSelectComponent {
    void inject(CutSelectActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CutSelectContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either view() or appComponent() was skipped.
         */
        CutSelectComponent build();
    }
}
