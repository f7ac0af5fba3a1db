/*
 * Dagger component for the handbook screen, pairing HandbookModule with AppComponent's exposed
 * objects; the view and AppComponent go to the Builder, build() creates the graph, then the
 * activity is injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HandbookModule;
import com.quatato.handbookImpl.mvp.contract.HandbookContract;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandbookModule.class, dependencies = AppComponent.class)
public interface HandbookComponent {
    void inject(HandbookActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HandbookContract.View view);

        Builder appComponent(AppComponent appComponent);

        HandbookComponent build();
    }
}
