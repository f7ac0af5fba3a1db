/*
 * Assembles OtherInfoModel objects. The constructor takes the repository manager and creates the
 * ApiService, after which get() assigns the Gson and Application fields using
 * OtherInfoModel_MembersInjector's static setters. Providers are kept from construction and asked
 * for values each time get() runs; nothing is cached, so each call returns a fresh model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherInfoModel_Factory implements Factory<OtherInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OtherInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OtherInfoModel get() {
    // The object must exist before its fields can be set, hence this order.
    OtherInfoModel instance = newInstance(repositoryManagerProvider.get());
    OtherInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OtherInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OtherInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OtherInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection here; mGson and mApplication remain null.
   */
  public static OtherInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new OtherInfoModel(repositoryManager);
  }
}
