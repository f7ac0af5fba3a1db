package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.RelationInfoModule;
import com.quatato.handbookImpl.mvp.contract.RelationInfoContract;
import com.quatato.handbookImpl.mvp.ui.activity.RelationInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the RelationInfoActivity screen: its presenter, built from RelationInfoModule and AppComponent.
 */
@ActivityScope
@Component(modules = RelationInfoModule.class, dependencies = AppComponent.class)
public interface RelationInfoComponent {
    void inject(RelationInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(RelationInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() throws IllegalStateException if the view or the appComponent has not
         * been set.
         */
        RelationInfoComponent build();
    }
}
