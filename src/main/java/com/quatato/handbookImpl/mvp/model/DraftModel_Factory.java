/*
 * Produces DraftModel objects by constructing one from a repository manager and then setting its
 * Gson and Application fields through the static setters of DraftModel_MembersInjector. Each get
 * call queries all three providers again.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftModel_Factory implements Factory<DraftModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DraftModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DraftModel get() {
    // The constructor runs first and builds the ApiService from this repository manager, because
    // the field setters can only run once the instance exists.
    DraftModel instance = newInstance(repositoryManagerProvider.get());
    DraftModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DraftModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DraftModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DraftModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a DraftModel whose ApiService is in place but whose mGson and mApplication are still
   * null, since no setter runs here.
   */
  public static DraftModel newInstance(IRepositoryManager repositoryManager) {
    return new DraftModel(repositoryManager);
  }
}
