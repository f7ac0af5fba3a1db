package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.PrivateChatModule;
import com.quatato.handbookImpl.mvp.contract.PrivateChatContract;
import com.quatato.handbookImpl.mvp.ui.activity.PrivateChatActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for the private chat screen, depending on AppComponent.
 */
@ActivityScope
@Component(modules = PrivateChatModule.class, dependencies = AppComponent.class)
public interface PrivateChatComponent {
    void inject(PrivateChatActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the chat view so it can be injected.
         */
        @BindsInstance
        Builder view(PrivateChatContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent have been
         * given.
         */
        PrivateChatComponent build();
    }
}
