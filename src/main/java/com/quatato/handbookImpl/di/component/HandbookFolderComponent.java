/*
 * Dagger component for the handbook folder screen, combining HandbookFolderModule with
 * AppComponent's exposed objects; the Builder takes the view and AppComponent, then build() and
 * inject set up the activity.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HandbookFolderModule;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderContract;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandbookFolderModule.class, dependencies = AppComponent.class)
public interface HandbookFolderComponent {
    void inject(HandbookFolderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HandbookFolderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Creates the component and fails with IllegalStateException if view() or appComponent()
         * was skipped.
         */
        HandbookFolderComponent build();
    }
}
