/*
 * Dagger component for the dark room list fragment, combining DarkRoomListModule with what
 * AppComponent exposes; the view and AppComponent go to the Builder, build() creates the graph,
 * then the fragment is injected.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.DarkRoomListModule;
import com.quatato.handbookImpl.mvp.contract.DarkRoomListContract;
import com.quatato.handbookImpl.mvp.ui.fragment.DarkRoomListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DarkRoomListModule.class, dependencies = AppComponent.class)
public interface DarkRoomListComponent {
    void inject(DarkRoomListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DarkRoomListContract.View view);

        /**
         * Provides the parent graph; only objects AppComponent exposes through provision methods
         * can be used here.
         */
        Builder appComponent(AppComponent appComponent);

        DarkRoomListComponent build();
    }
}
