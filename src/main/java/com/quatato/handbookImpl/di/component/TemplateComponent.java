package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.TemplateModule;
import com.quatato.handbookImpl.mvp.contract.TemplateContract;
import com.quatato.handbookImpl.mvp.ui.activity.TemplateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the TemplateActivity screen: its presenter, built from TemplateModule and AppComponent.
 */
@ActivityScope
@Component(modules = TemplateModule.class, dependencies = AppComponent.class)
public interface TemplateComponent {
    void inject(TemplateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(TemplateContract.View view);

        /**
         * Required: build() fails without it, because every framework dependency of the model
         * comes from AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        TemplateComponent build();
    }
}
