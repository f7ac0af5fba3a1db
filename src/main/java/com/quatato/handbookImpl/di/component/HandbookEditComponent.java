/*
 * Dagger component for handbook editing that merges HandbookEditModule with AppComponent's exposed
 * objects; the view and app graph are given to the Builder, build() runs, and inject completes the
 * activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HandbookEditModule;
import com.quatato.handbookImpl.mvp.contract.HandbookEditContract;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandbookEditModule.class, dependencies = AppComponent.class)
public interface HandbookEditComponent {
    void inject(HandbookEditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HandbookEditContract.View view);

        /**
         * Parent graph; only objects exposed by AppComponent's provision methods can be used by
         * this component.
         */
        Builder appComponent(AppComponent appComponent);

        HandbookEditComponent build();
    }
}
