/*
 * Creates FansModel instances: get builds the model with the repository manager and then writes
 * its mGson and mApplication fields through FansModel_MembersInjector. Every get call queries all
 * three providers again, so whether a new FansModel shares its Gson or Application depends on how
 * each provider is scoped.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansModel_Factory implements Factory<FansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FansModel get() {
    // Construction must come first because the two static injectors write fields on an existing
    // object; the constructor itself only receives the repository manager.
    FansModel instance = newInstance(repositoryManagerProvider.get());
    FansModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FansModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; none is resolved until get is called.
   */
  public static FansModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this directly constructs the model, and with it its ApiService, but leaves out the
   * Gson and Application field injection.
   */
  public static FansModel newInstance(IRepositoryManager repositoryManager) {
    return new FansModel(repositoryManager);
  }
}
