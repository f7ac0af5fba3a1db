/*
 * Dagger component for changing user info, joining ChangeUserInfoModule with AppComponent's
 * exposed objects; the Builder receives the view and the app graph, build() creates the component,
 * and inject populates the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.ChangeUserInfoModule;
import com.quatato.handbookImpl.mvp.contract.ChangeUserInfoContract;
import com.quatato.handbookImpl.mvp.ui.activity.ChangeUserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangeUserInfoModule.class, dependencies = AppComponent.class)
public interface ChangeUserInfoComponent {

    void inject(ChangeUserInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ChangeUserInfoComponent.Builder view(ChangeUserInfoContract.View view);

        ChangeUserInfoComponent.Builder appComponent(AppComponent appComponent);

        ChangeUserInfoComponent build();
    }
}
