/*
 * Dagger component for the exchange screen, built from ExchangeModule and the objects AppComponent
 * exposes; the view and AppComponent are passed to the Builder, build() is called, then inject
 * runs.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.ExchangeModule;
import com.quatato.handbookImpl.mvp.contract.ExchangeContract;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExchangeModule.class, dependencies = AppComponent.class)
public interface ExchangeComponent {
    void inject(ExchangeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExchangeContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExchangeComponent build();
    }
}
