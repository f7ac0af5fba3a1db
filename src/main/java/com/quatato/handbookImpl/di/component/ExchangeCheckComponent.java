/*
 * Dagger component for the exchange check screen that joins ExchangeCheckModule with
 * AppComponent's exposed objects; the Builder needs the view and AppComponent before build(),
 * after which the activity is injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.ExchangeCheckModule;
import com.quatato.handbookImpl.mvp.contract.ExchangeCheckContract;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeCheckActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExchangeCheckModule.class, dependencies = AppComponent.class)
public interface ExchangeCheckComponent {
    void inject(ExchangeCheckActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExchangeCheckContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() checks that both required inputs were supplied and throws IllegalStateException
         * otherwise.
         */
        ExchangeCheckComponent build();
    }
}
