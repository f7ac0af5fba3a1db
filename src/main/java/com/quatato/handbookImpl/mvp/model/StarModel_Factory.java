/*
 * Makes StarModel instances. get() constructs the model from the repository manager through
 * newInstance, then sets its Gson and Application fields via the members injector's static
 * setters. Nothing is kept between calls, so every get() asks each provider again and returns a
 * new model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarModel_Factory implements Factory<StarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StarModel get() {
    // Must run first, because the two setters after it need the instance to write into.
    StarModel instance = newInstance(repositoryManagerProvider.get());
    StarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StarModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves Gson and Application null, since only the constructor runs.
   */
  public static StarModel newInstance(IRepositoryManager repositoryManager) {
    return new StarModel(repositoryManager);
  }
}
