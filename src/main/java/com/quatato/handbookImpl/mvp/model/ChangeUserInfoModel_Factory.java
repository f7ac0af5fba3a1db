/*
 * Creates ChangeUserInfoModel objects for Dagger. newInstance() calls the constructor with the
 * repository manager from its provider. get() then fills mGson and mApplication through
 * ChangeUserInfoModel_MembersInjector, using one value from each of the other two providers.
 * create() holds no logic beyond storing the providers in a new factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserInfoModel_Factory implements Factory<ChangeUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeUserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeUserInfoModel get() {
    // Construction comes first, so the model's constructor runs with both injected fields still
    // unset. Fields are written only afterwards, and no instance is reused between get() calls.
    ChangeUserInfoModel instance = newInstance(repositoryManagerProvider.get());
    ChangeUserInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeUserInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeUserInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeUserInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new ChangeUserInfoModel(repositoryManager);
  }
}
