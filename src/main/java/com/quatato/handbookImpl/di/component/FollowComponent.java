/*
 * Dagger component for the follow screen that links FollowModule with AppComponent's exposed
 * objects; the view and AppComponent are set on the Builder, build() follows, and inject fills the
 * activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.FollowModule;
import com.quatato.handbookImpl.mvp.contract.FollowContract;
import com.quatato.handbookImpl.mvp.ui.activity.FollowActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FollowModule.class, dependencies = AppComponent.class)
public interface FollowComponent {
    void inject(FollowActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as is, so providers asking for FollowContract.View receive this instance; a null
         * view is rejected.
         */
        @BindsInstance
        Builder view(FollowContract.View view);

        Builder appComponent(AppComponent appComponent);

        FollowComponent build();
    }
}
