package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.StarModule;
import com.quatato.handbookImpl.mvp.contract.StarContract;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the StarActivity screen: its presenter, built from StarModule and AppComponent.
 * Uses FragmentScope although it injects an activity, because StarModel and StarPresenter are
 * FragmentScope.
 */
@FragmentScope
@Component(modules = StarModule.class, dependencies = AppComponent.class)
public interface StarComponent {
    void inject(StarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(StarContract.View view);

        /**
         * Mandatory dependency: build() fails without it. The model and presenter draw their
         * shared objects from AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Creates a new graph, so FragmentScope objects live only as long as the activity keeps
         * this instance.
         */
        StarComponent build();
    }
}
