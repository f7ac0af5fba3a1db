package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.RelationManagerModule;
import com.quatato.handbookImpl.mvp.contract.RelationManagerContract;
import com.quatato.handbookImpl.mvp.ui.activity.RelationManagerActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the RelationManagerActivity screen: its presenter, built from RelationManagerModule and AppComponent.
 */
@ActivityScope
@Component(modules = RelationManagerModule.class, dependencies = AppComponent.class)
public interface RelationManagerComponent {
    void inject(RelationManagerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(RelationManagerContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent were
         * passed to the builder first.
         */
        RelationManagerComponent build();
    }
}
