package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.OtherInfoModule;
import com.quatato.handbookImpl.mvp.contract.OtherInfoContract;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the OtherInfoActivity screen: its presenter, built from OtherInfoModule and AppComponent.
 */
@ActivityScope
@Component(modules = OtherInfoModule.class, dependencies = AppComponent.class)
public interface OtherInfoComponent {
    void inject(OtherInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(OtherInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() throws IllegalStateException if either the view or the appComponent is
         * missing from the builder.
         */
        OtherInfoComponent build();
    }
}
