/*
 * Builds ready-to-use ExchangeOrderModel objects. get first constructs the model from the
 * repository manager, then fills its Gson and Application fields through the static setters of
 * ExchangeOrderModel_MembersInjector. The three providers are stored once and asked again on every
 * get call, so whether two models share a Gson or Application depends on how each provider is
 * scoped.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderModel_Factory implements Factory<ExchangeOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExchangeOrderModel get() {
    // The fields can only be set on an object that already exists, so the constructor runs before
    // mGson and mApplication are assigned here.
    ExchangeOrderModel instance = newInstance(repositoryManagerProvider.get());
    ExchangeOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExchangeOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; none of them is resolved until get is called.
   */
  public static ExchangeOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExchangeOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so a model made here does not get mGson or mApplication from
   * this method.
   */
  public static ExchangeOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new ExchangeOrderModel(repositoryManager);
  }
}
