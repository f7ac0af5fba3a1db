/*
 * Dagger component for the fans screen that merges FansModule with AppComponent's exposed objects;
 * the view and app graph go into the Builder before build(), and then the activity is injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.FansModule;
import com.quatato.handbookImpl.mvp.contract.FansContract;
import com.quatato.handbookImpl.mvp.ui.activity.FansActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FansModule.class, dependencies = AppComponent.class)
public interface FansComponent {
    void inject(FansActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FansContract.View view);

        Builder appComponent(AppComponent appComponent);

        FansComponent build();
    }
}
