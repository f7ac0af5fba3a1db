package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.VisitorModule;
import com.quatato.handbookImpl.mvp.contract.VisitorContract;
import com.quatato.handbookImpl.mvp.ui.activity.VisitorActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for the visitor screen, depending on AppComponent.
 */
@ActivityScope
@Component(modules = VisitorModule.class, dependencies = AppComponent.class)
public interface VisitorComponent {
    void inject(VisitorActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the visitor view so it can be injected.
         */
        @BindsInstance
        Builder view(VisitorContract.View view);

        /**
         * Mandatory: build() fails without it. The presenter gets its framework objects through
         * this dependency.
         */
        Builder appComponent(AppComponent appComponent);

        VisitorComponent build();
    }
}
