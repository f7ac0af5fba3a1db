package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.RankModule;
import com.quatato.handbookImpl.mvp.contract.RankContract;
import com.quatato.handbookImpl.mvp.ui.activity.RankActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the RankActivity screen: its presenter, built from RankModule and AppComponent.
 */
@ActivityScope
@Component(modules = RankModule.class, dependencies = AppComponent.class)
public interface RankComponent {
    void inject(RankActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(RankContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() throws IllegalStateException when the view or the appComponent is
         * missing.
         */
        RankComponent build();
    }
}
