/*
 * Creates RankListModel objects for Dagger. It calls the constructor with the repository manager
 * and then sets mGson and mApplication via RankListModel_MembersInjector. The providers held in
 * the fields are queried on each get() call, which always returns a freshly constructed model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListModel_Factory implements Factory<RankListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RankListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RankListModel get() {
    // The constructor builds apiService; the injected fields are still null at this point.
    RankListModel instance = newInstance(repositoryManagerProvider.get());
    RankListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RankListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without querying them.
   */
  public static RankListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RankListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; no field injection happens here.
   */
  public static RankListModel newInstance(IRepositoryManager repositoryManager) {
    return new RankListModel(repositoryManager);
  }
}
