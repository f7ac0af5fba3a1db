/*
 * Dagger component for the dark room screen, merging DarkRoomModule with AppComponent's exposed
 * objects; the Builder takes the view and app graph before build(), and inject completes the
 * activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.DarkRoomModule;
import com.quatato.handbookImpl.mvp.contract.DarkRoomContract;
import com.quatato.handbookImpl.mvp.ui.activity.DarkRoomActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DarkRoomModule.class, dependencies = AppComponent.class)
public interface DarkRoomComponent {
    void inject(DarkRoomActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DarkRoomContract.View view);

        Builder appComponent(AppComponent appComponent);

        DarkRoomComponent build();
    }
}
