package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.VipModule;
import com.quatato.handbookImpl.mvp.contract.VipContract;
import com.quatato.handbookImpl.mvp.ui.activity.VipActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the VipActivity screen: its presenter, built from VipModule and AppComponent.
 */
@ActivityScope
@Component(modules = VipModule.class, dependencies = AppComponent.class)
public interface VipComponent {
    void inject(VipActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(VipContract.View view);

        /**
         * Required: build() fails if this was never set. Only AppComponent's exposed bindings are
         * visible here.
         */
        Builder appComponent(AppComponent appComponent);

        VipComponent build();
    }
}
