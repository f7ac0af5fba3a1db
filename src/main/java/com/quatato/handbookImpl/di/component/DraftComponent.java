/*
 * Dagger component for drafts that links DraftModule with AppComponent's exposed objects; the view
 * and app graph are set on the Builder, build() follows, and inject fills the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.DraftModule;
import com.quatato.handbookImpl.mvp.contract.DraftContract;
import com.quatato.handbookImpl.mvp.ui.activity.DraftActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DraftModule.class, dependencies = AppComponent.class)
public interface DraftComponent {
    void inject(DraftActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view becomes available to any provider that asks for DraftContract.View; null
         * is rejected.
         */
        @BindsInstance
        Builder view(DraftContract.View view);

        Builder appComponent(AppComponent appComponent);

        DraftComponent build();
    }
}
