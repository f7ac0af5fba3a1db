/*
 * Gives Dagger RankModel instances. get() constructs a model with the repository manager, which
 * also creates its ApiService. It then fills mGson and mApplication using
 * RankModel_MembersInjector. All three providers are read on every get() call, and each call
 * returns a new object.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankModel_Factory implements Factory<RankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RankModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RankModel get() {
    // Injected fields are still null here and are set by the next two lines.
    RankModel instance = newInstance(repositoryManagerProvider.get());
    RankModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RankModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers for later use by get().
   */
  public static RankModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RankModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without mGson or mApplication set.
   */
  public static RankModel newInstance(IRepositoryManager repositoryManager) {
    return new RankModel(repositoryManager);
  }
}
