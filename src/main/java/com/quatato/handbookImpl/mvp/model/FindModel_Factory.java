package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces FindModel instances: get constructs the model from the repository manager and then sets
 * mGson and mApplication through FindModel_MembersInjector. The three providers are stored once
 * and queried on every get, so whether models share their Gson or Application follows from how
 * each provider is scoped.
 */
public final class FindModel_Factory implements Factory<FindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FindModel get() {
    // The model must exist before its fields can be written, so construction comes first and the
    // injected fields are assigned only afterwards.
    FindModel instance = newInstance(repositoryManagerProvider.get());
    FindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only keeps the providers; none is resolved until get runs.
   */
  public static FindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model made here has its ApiService but not the Gson or Application field injection.
   */
  public static FindModel newInstance(IRepositoryManager repositoryManager) {
    return new FindModel(repositoryManager);
  }
}
