/*
 * Creates ExchangeCheckModel objects by constructing each one from the repository manager provider
 * and then setting mGson and mApplication through the static setters of
 * ExchangeCheckModel_MembersInjector. All three providers are asked again on each get call.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeCheckModel_Factory implements Factory<ExchangeCheckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeCheckModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExchangeCheckModel get() {
    // Construction comes first because the setters need an instance, so the ApiService inside is
    // built before the injected fields exist.
    ExchangeCheckModel instance = newInstance(repositoryManagerProvider.get());
    ExchangeCheckModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExchangeCheckModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is requested from them until get runs.
   */
  public static ExchangeCheckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExchangeCheckModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, leaving mGson and mApplication null.
   */
  public static ExchangeCheckModel newInstance(IRepositoryManager repositoryManager) {
    return new ExchangeCheckModel(repositoryManager);
  }
}
