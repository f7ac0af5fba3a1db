/*
 * Supplies PictureModel instances. Each get() constructs a model from the repository manager, then
 * sets its Gson and Application fields via PictureModel_MembersInjector's static methods, reading
 * all three stored Providers on that call. No instance is held here, so repeated get() calls
 * return distinct models.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureModel_Factory implements Factory<PictureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PictureModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PictureModel get() {
    // Fields can only be injected into an existing object, so construction comes first.
    PictureModel instance = newInstance(repositoryManagerProvider.get());
    PictureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PictureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PictureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PictureModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; the returned model has null mGson and mApplication.
   */
  public static PictureModel newInstance(IRepositoryManager repositoryManager) {
    return new PictureModel(repositoryManager);
  }
}
