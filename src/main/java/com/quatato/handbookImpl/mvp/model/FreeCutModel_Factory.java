/*
 * Constructs FreeCutModel instances: get builds the model from the repository manager and then
 * sets its mGson and mApplication fields through FreeCutModel_MembersInjector. The providers are
 * stored once and queried on every get call, so whether two models share a Gson or Application
 * depends on each provider's scope.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeCutModel_Factory implements Factory<FreeCutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FreeCutModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FreeCutModel get() {
    // The instance has to exist before its fields can be written, so construction comes first and
    // field injection follows.
    FreeCutModel instance = newInstance(repositoryManagerProvider.get());
    FreeCutModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FreeCutModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only holds on to the providers; none is resolved until get is called.
   */
  public static FreeCutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FreeCutModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model made here has no Gson or Application set, because this method skips the member
   * setters.
   */
  public static FreeCutModel newInstance(IRepositoryManager repositoryManager) {
    return new FreeCutModel(repositoryManager);
  }
}
