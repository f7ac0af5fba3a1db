/*
 * Dagger component for handbook details that joins HandbookDetailModule with what AppComponent
 * exposes; the Builder must receive both the view and AppComponent before build(), after which
 * inject fills the activity's @Inject members.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.HandbookDetailModule;
import com.quatato.handbookImpl.mvp.contract.HandbookDetailContract;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandbookDetailModule.class, dependencies = AppComponent.class)
public interface HandbookDetailComponent {
    void inject(HandbookDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HandbookDetailComponent.Builder view(HandbookDetailContract.View view);

        HandbookDetailComponent.Builder appComponent(AppComponent appComponent);

        HandbookDetailComponent build();
    }
}
