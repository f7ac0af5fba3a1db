/*
 * Dagger component for the achievement screen, built from AchievementModule plus the objects
 * AppComponent exposes; the view and AppComponent must both reach the Builder before build(), and
 * inject runs after that.
 */
package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatato.handbookImpl.di.module.AchievementModule;
import com.quatato.handbookImpl.mvp.contract.AchievementContract;
import com.quatato.handbookImpl.mvp.ui.activity.AchievementActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AchievementModule.class, dependencies = AppComponent.class)
public interface AchievementComponent {
    void inject(AchievementActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AchievementContract.View view);

        Builder appComponent(AppComponent appComponent);

        AchievementComponent build();
    }
}
