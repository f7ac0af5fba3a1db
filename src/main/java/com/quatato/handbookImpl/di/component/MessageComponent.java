package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.MessageModule;
import com.quatato.handbookImpl.mvp.contract.MessageContract;
import com.quatato.handbookImpl.mvp.ui.activity.MessageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the MessageActivity screen: its presenter, built from MessageModule and AppComponent.
 */
@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() fails with IllegalStateException if the view or the appComponent is
         * missing.
         */
        MessageComponent build();
    }
}
