package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.StoreModule;
import com.quatato.handbookImpl.mvp.contract.StoreContract;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the StoreActivity screen: its presenter, built from StoreModule and AppComponent.
 * Uses FragmentScope although it injects an activity, because StoreModel and StorePresenter are
 * FragmentScope.
 */
@FragmentScope
@Component(modules = StoreModule.class, dependencies = AppComponent.class)
public interface StoreComponent {
    void inject(StoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(StoreContract.View view);

        /**
         * Required dependency: build() fails without it. Only bindings exposed by AppComponent are
         * reachable from this graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a separate graph holding its own FragmentScope instances.
         */
        StoreComponent build();
    }
}
