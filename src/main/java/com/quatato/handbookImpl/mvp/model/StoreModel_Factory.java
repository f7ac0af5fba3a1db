/*
 * Supplies StoreModel objects: get() creates one through newInstance with the repository manager,
 * then writes mGson and mApplication via StoreModel_MembersInjector's static methods before
 * returning it. create() only wraps the three providers, and nothing is fetched from them until
 * get() runs.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreModel_Factory implements Factory<StoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Order matters to StoreModel: its constructor already builds ApiService from the repository
   * manager, while the Gson and Application fields stay null until the two injection calls below
   * finish.
   */
  @Override
  public StoreModel get() {
    StoreModel instance = newInstance(repositoryManagerProvider.get());
    StoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreModel(repositoryManager);
  }
}
