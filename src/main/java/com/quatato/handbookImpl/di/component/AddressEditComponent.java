/*
 * Dagger component for address editing, joining AddressEditModule with what AppComponent exposes;
 * the Builder collects the view and the app graph, build() creates the component, and inject then
 * fills the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.AddressEditModule;
import com.quatato.handbookImpl.mvp.contract.AddressEditContract;
import com.quatato.handbookImpl.mvp.ui.activity.AddressEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressEditModule.class, dependencies = AppComponent.class)
public interface AddressEditComponent {

    void inject(AddressEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddressEditContract.View view);

        /**
         * Required: the generated build() throws IllegalStateException if this or view() was not
         * called first.
         */
        Builder appComponent(AppComponent appComponent);

        AddressEditComponent build();
    }
}
