/*
 * Creates OtherHandbookModel instances for the dependency graph. get() first calls the constructor
 * with the repository manager, which also builds the model's ApiService, then sets Gson and
 * Application through OtherHandbookModel_MembersInjector. The stored Providers are queried anew on
 * each call and no result is kept, so every get() yields a separate model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherHandbookModel_Factory implements Factory<OtherHandbookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OtherHandbookModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OtherHandbookModel get() {
    // Field injection depends on this instance existing, so it runs before the two setters.
    OtherHandbookModel instance = newInstance(repositoryManagerProvider.get());
    OtherHandbookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OtherHandbookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OtherHandbookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OtherHandbookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The injected fields stay null when only this is used.
   */
  public static OtherHandbookModel newInstance(IRepositoryManager repositoryManager) {
    return new OtherHandbookModel(repositoryManager);
  }
}
