/*
 * Dagger component for the exchange order screen that combines ExchangeOrderModule with
 * AppComponent's exposed objects; supply the view and AppComponent to the Builder, build the
 * graph, then inject the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.ExchangeOrderModule;
import com.quatato.handbookImpl.mvp.contract.ExchangeOrderContract;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ExchangeOrderModule.class, dependencies = AppComponent.class)
public interface ExchangeOrderComponent {
    void inject(ExchangeOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as ExchangeOrderContract.View for every consumer in this graph;
         * null is rejected.
         */
        @BindsInstance
        Builder view(ExchangeOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExchangeOrderComponent build();
    }
}
