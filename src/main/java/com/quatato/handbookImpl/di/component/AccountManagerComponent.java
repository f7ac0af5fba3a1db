/*
 * Dagger component for the account manager screen: its Builder takes the view and AppComponent,
 * and build() then joins AccountManagerModule with what AppComponent exposes, so that inject can
 * fill the activity's @Inject members.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.AccountManagerModule;
import com.quatato.handbookImpl.mvp.contract.AccountManagerContract;
import com.quatato.handbookImpl.mvp.ui.activity.AccountManagerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountManagerModule.class, dependencies = AppComponent.class)
public interface AccountManagerComponent {

    void inject(AccountManagerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AccountManagerComponent.Builder view(AccountManagerContract.View view);

        AccountManagerComponent.Builder appComponent(AppComponent appComponent);

        AccountManagerComponent build();
    }
}
