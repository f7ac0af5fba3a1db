package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.StoreDetailsModule;
import com.quatato.handbookImpl.mvp.contract.StoreDetailsContract;
import com.quatato.handbookImpl.mvp.ui.fragment.StoreDetailsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the StoreDetailsFragment screen: its presenter, built from StoreDetailsModule and AppComponent.
 */
@FragmentScope
@Component(modules = StoreDetailsModule.class, dependencies = AppComponent.class)
public interface StoreDetailsComponent {
    void inject(StoreDetailsFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(StoreDetailsContract.View view);

        /**
         * Mandatory: build() fails if it is missing. The presenter gets its framework objects
         * through this dependency.
         */
        Builder appComponent(AppComponent appComponent);

        StoreDetailsComponent build();
    }
}
