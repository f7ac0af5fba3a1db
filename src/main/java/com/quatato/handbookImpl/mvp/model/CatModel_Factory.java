/*
 * Supplies CatModel instances to Dagger. get() constructs the model through newInstance() with the
 * repository manager from its provider. It then assigns mGson and mApplication with
 * CatModel_MembersInjector's static setters, using values from the remaining providers. create()
 * packages the three providers into a factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatModel_Factory implements Factory<CatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CatModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CatModel get() {
    // The order matters because the fields can only be written once the object exists. The
    // CatModel constructor therefore sees both fields unset, and each call returns a new model.
    CatModel instance = newInstance(repositoryManagerProvider.get());
    CatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CatModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CatModel newInstance(IRepositoryManager repositoryManager) {
    return new CatModel(repositoryManager);
  }
}
