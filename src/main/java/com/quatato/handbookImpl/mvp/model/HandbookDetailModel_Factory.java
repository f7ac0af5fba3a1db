/*
 * Builds HandbookDetailModel objects for Dagger. The model is first constructed with a repository
 * manager. Its Gson and Application fields are then filled in through the static setters of
 * HandbookDetailModel_MembersInjector. Each get() call reads every provider once, so whether the
 * values are shared depends on how those providers are scoped.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandbookDetailModel_Factory implements Factory<HandbookDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandbookDetailModel get() {
    // Construction has to come first because field injection needs an existing instance. The
    // constructor itself only receives the repository manager.
    HandbookDetailModel instance = newInstance(repositoryManagerProvider.get());
    // This factory has not set the two fields yet while the constructor runs.
    HandbookDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandbookDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point for component wiring. It only stores the providers and calls none of them.
   */
  public static HandbookDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so an instance made here has no Gson or Application until it is
   * injected separately.
   */
  public static HandbookDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new HandbookDetailModel(repositoryManager);
  }
}
