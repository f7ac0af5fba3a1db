/*
 * Builds AchievementModel by calling the constructor with the repository manager and then setting
 * Gson and Application through the members injector's static setters. Each get call reads every
 * provider again and returns a new model. The static create and newInstance methods let callers
 * build the factory or a bare model without going through get.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementModel_Factory implements Factory<AchievementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AchievementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AchievementModel get() {
    // Construction has to come first because the two inject calls write fields on the finished
    // instance.
    AchievementModel instance = newInstance(repositoryManagerProvider.get());
    AchievementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AchievementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AchievementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AchievementModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has only its constructor run, so Gson and Application stay null until
   * injected.
   */
  public static AchievementModel newInstance(IRepositoryManager repositoryManager) {
    return new AchievementModel(repositoryManager);
  }
}
