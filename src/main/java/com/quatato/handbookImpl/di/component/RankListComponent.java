package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.RankListModule;
import com.quatato.handbookImpl.mvp.contract.RankListContract;
import com.quatato.handbookImpl.mvp.ui.fragment.RankListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the RankListFragment screen: its presenter, built from RankListModule and AppComponent.
 */
@FragmentScope
@Component(modules = RankListModule.class, dependencies = AppComponent.class)
public interface RankListComponent {
    void inject(RankListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(RankListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent were
         * supplied.
         */
        RankListComponent build();
    }
}
