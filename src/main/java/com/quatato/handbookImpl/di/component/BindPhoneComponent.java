/*
 * Dagger component for phone binding, which combines BindPhoneModule with AppComponent's exposed
 * objects; setting the view and AppComponent on the Builder comes before build(), and injecting
 * the activity comes last.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.BindPhoneModule;
import com.quatato.handbookImpl.mvp.contract.BindPhoneContract;
import com.quatato.handbookImpl.mvp.ui.activity.BindPhoneActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {

    void inject(BindPhoneActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BindPhoneComponent.Builder view(BindPhoneContract.View view);

        BindPhoneComponent.Builder appComponent(AppComponent appComponent);

        BindPhoneComponent build();
    }
}
