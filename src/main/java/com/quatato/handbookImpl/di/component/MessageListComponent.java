package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.MessageListModule;
import com.quatato.handbookImpl.mvp.contract.MessageListContract;
import com.quatato.handbookImpl.mvp.ui.fragment.MessageListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the MessageListFragment screen: its presenter, built from MessageListModule and AppComponent.
 */
@FragmentScope
@Component(modules = MessageListModule.class, dependencies = AppComponent.class)
public interface MessageListComponent {
    /**
     * Each fragment instance gets its own graph, so a FragmentScope binding is shared only within
     * that fragment.
     */
    void inject(MessageListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(MessageListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent have been
         * set.
         */
        MessageListComponent build();
    }
}
