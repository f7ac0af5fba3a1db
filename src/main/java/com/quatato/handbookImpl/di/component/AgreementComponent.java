/*
 * Dagger component for the agreement screen that merges AgreementModule with AppComponent's
 * exposed objects; a caller passes the view and AppComponent to the Builder, calls build(), then
 * injects the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.AgreementModule;
import com.quatato.handbookImpl.mvp.contract.AgreementContract;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AgreementModule.class, dependencies = AppComponent.class)
public interface AgreementComponent {

    void inject(AgreementActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AgreementComponent.Builder view(AgreementContract.View view);

        AgreementComponent.Builder appComponent(AppComponent appComponent);

        AgreementComponent build();
    }
}
