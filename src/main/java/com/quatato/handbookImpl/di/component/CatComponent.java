/*
 * Dagger component built from CatModule and AppComponent's exposed objects that injects
 * CatActivity; the Builder needs the view and AppComponent before build().
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.CatModule;
import com.quatato.handbookImpl.mvp.contract.CatContract;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CatModule.class, dependencies = AppComponent.class)
public interface CatComponent {
    void inject(CatActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CatComponent.Builder view(CatContract.View view);

        Builder appComponent(AppComponent appComponent);

        CatComponent build();
    }
}
