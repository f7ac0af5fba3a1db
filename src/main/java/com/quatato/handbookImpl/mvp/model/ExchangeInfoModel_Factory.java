/*
 * Assembles ExchangeInfoModel objects by constructing one from the repository manager provider and
 * then setting mGson and mApplication through the static setters of
 * ExchangeInfoModel_MembersInjector. Each get call asks all three providers again.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeInfoModel_Factory implements Factory<ExchangeInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExchangeInfoModel get() {
    // The object must exist before its fields can be set, so the constructor never sees the
    // injected values.
    ExchangeInfoModel instance = newInstance(repositoryManagerProvider.get());
    ExchangeInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExchangeInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; none of them is queried until get.
   */
  public static ExchangeInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExchangeInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the result has null mGson and mApplication.
   */
  public static ExchangeInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new ExchangeInfoModel(repositoryManager);
  }
}
