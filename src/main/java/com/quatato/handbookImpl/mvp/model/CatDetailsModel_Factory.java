/*
 * Produces CatDetailsModel objects for Dagger in two steps. newInstance() runs the constructor
 * with the repository manager from its provider. get() then sets mGson and mApplication through
 * CatDetailsModel_MembersInjector, using values drawn from the other two providers. create() just
 * wraps the three providers in a new factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatDetailsModel_Factory implements Factory<CatDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CatDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CatDetailsModel get() {
    // Field values are applied only after construction, which suits CatDetailsModel's constructor
    // because it uses nothing but the repository manager. Every get() call creates a fresh,
    // distinct instance.
    CatDetailsModel instance = newInstance(repositoryManagerProvider.get());
    CatDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CatDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CatDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CatDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CatDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new CatDetailsModel(repositoryManager);
  }
}
