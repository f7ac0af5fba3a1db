/*
 * Produces ExchangeModel objects in steps: it constructs one with a repository manager, which
 * builds its ApiService inside the constructor, and then sets mGson and mApplication through the
 * static setters of ExchangeModel_MembersInjector. All three providers are queried again on each
 * get call.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeModel_Factory implements Factory<ExchangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExchangeModel get() {
    // Construction comes before field setting because the setters need an instance.
    ExchangeModel instance = newInstance(repositoryManagerProvider.get());
    ExchangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExchangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them; values are requested only in get.
   */
  public static ExchangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExchangeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns an ExchangeModel that has its ApiService but has null mGson and mApplication, since no
   * setter runs here.
   */
  public static ExchangeModel newInstance(IRepositoryManager repositoryManager) {
    return new ExchangeModel(repositoryManager);
  }
}
