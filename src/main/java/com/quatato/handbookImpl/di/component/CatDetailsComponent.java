/*
 * Dagger component for the cat details fragment that links CatDetailsModule with AppComponent's
 * exposed objects; give the Builder the view and app graph, call build(), then inject the
 * fragment.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.CatDetailsModule;
import com.quatato.handbookImpl.mvp.contract.CatDetailsContract;
import com.quatato.handbookImpl.mvp.ui.fragment.CatDetailsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CatDetailsModule.class, dependencies = AppComponent.class)
public interface CatDetailsComponent {
    void inject(CatDetailsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CatDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        CatDetailsComponent build();
    }
}
