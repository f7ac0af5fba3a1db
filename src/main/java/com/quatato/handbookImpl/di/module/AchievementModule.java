package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.AchievementContract;
import com.quatato.handbookImpl.mvp.model.AchievementModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of AchievementComponent: the contract's model is served by AchievementModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class AchievementModule {

    /**
     * No instance is built here. The request for the contract's model resolves to
     * AchievementModel's own binding.
     */
    @Binds
    abstract AchievementContract.Model bindAchievementModel(AchievementModel model);
}
