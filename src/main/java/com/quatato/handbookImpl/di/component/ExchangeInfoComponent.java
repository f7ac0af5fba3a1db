/*
 * Dagger component for exchange info that pairs ExchangeInfoModule with what AppComponent exposes;
 * the Builder takes the view and the app graph, build() creates the component, and inject
 * populates the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.ExchangeInfoModule;
import com.quatato.handbookImpl.mvp.contract.ExchangeInfoContract;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExchangeInfoModule.class, dependencies = AppComponent.class)
public interface ExchangeInfoComponent {
    void inject(ExchangeInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExchangeInfoContract.View view);

        /**
         * The required parent graph; without it the generated build() throws
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        ExchangeInfoComponent build();
    }
}
