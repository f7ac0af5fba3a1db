/*
 * Dagger component for handbook folder info that links HandbookFolderInfoModule with what
 * AppComponent exposes; the view and the app graph are set on the Builder, build() creates the
 * component, and inject fills the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HandbookFolderInfoModule;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderInfoContract;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandbookFolderInfoModule.class, dependencies = AppComponent.class)
public interface HandbookFolderInfoComponent {
    void inject(HandbookFolderInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HandbookFolderInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        HandbookFolderInfoComponent build();
    }
}
