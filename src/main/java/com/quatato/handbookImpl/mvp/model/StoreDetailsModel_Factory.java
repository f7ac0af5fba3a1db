/*
 * Builds StoreDetailsModel objects for Dagger. get() first pulls a repository manager to call the
 * constructor, then fills the Gson and Application fields through the static setters of
 * StoreDetailsModel_MembersInjector. Every get() asks each of the three providers again, so
 * whether instances are shared depends on how those providers are scoped, not on this class.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailsModel_Factory implements Factory<StoreDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Constructor injection comes first and field injection second, so the two fields are still null
   * while the StoreDetailsModel constructor runs.
   */
  @Override
  public StoreDetailsModel get() {
    StoreDetailsModel instance = newInstance(repositoryManagerProvider.get());
    StoreDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreDetailsModel(repositoryManager);
  }
}
