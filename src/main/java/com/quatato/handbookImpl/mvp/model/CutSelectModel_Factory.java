/*
 * Builds CutSelectModel instances for Dagger. get() first constructs the model via newInstance()
 * with the repository manager from its provider. It then assigns mGson and mApplication through
 * CutSelectModel_MembersInjector's static setters, using values from the other two providers.
 * create() only bundles the providers into a new factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutSelectModel_Factory implements Factory<CutSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CutSelectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CutSelectModel get() {
    // The fields are set only after the constructor returns, so CutSelectModel's constructor must
    // not read them. Each get() produces a new model.
    CutSelectModel instance = newInstance(repositoryManagerProvider.get());
    CutSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CutSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CutSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CutSelectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CutSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new CutSelectModel(repositoryManager);
  }
}
