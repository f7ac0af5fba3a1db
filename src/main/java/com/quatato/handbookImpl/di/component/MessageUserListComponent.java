package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.MessageUserListModule;
import com.quatato.handbookImpl.mvp.contract.MessageUserListContract;
import com.quatato.handbookImpl.mvp.ui.fragment.MessageUserListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the MessageUserListFragment screen: its presenter, built from MessageUserListModule and AppComponent.
 */
@FragmentScope
@Component(modules = MessageUserListModule.class, dependencies = AppComponent.class)
public interface MessageUserListComponent {
    void inject(MessageUserListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(MessageUserListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build() throws IllegalStateException when the view or the
         * appComponent was never supplied.
         */
        MessageUserListComponent build();
    }
}
