/*
 * Creates SceneShareModel instances. get() first constructs the model from the repository manager
 * through newInstance, then sets its Gson and Application fields with the members injector's
 * static setters. Nothing is stored between calls, so every get() queries all three providers and
 * returns a separate model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneShareModel_Factory implements Factory<SceneShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SceneShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SceneShareModel get() {
    // The setters need an instance to write into, so construction has to happen before them.
    SceneShareModel instance = newInstance(repositoryManagerProvider.get());
    SceneShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SceneShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SceneShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SceneShareModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving Gson and Application null.
   */
  public static SceneShareModel newInstance(IRepositoryManager repositoryManager) {
    return new SceneShareModel(repositoryManager);
  }
}
