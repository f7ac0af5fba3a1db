/*
 * Supplies HandbookEditModel instances to Dagger. It calls the @Inject constructor with the
 * repository manager, then sets the Gson and Application fields via
 * HandbookEditModel_MembersInjector. The three providers are held for the factory's lifetime and
 * queried once each per get() call.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandbookEditModel_Factory implements Factory<HandbookEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandbookEditModel get() {
    // The repository manager is read before the other two providers, so its provider runs first on
    // every call.
    HandbookEditModel instance = newInstance(repositoryManagerProvider.get());
    HandbookEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandbookEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving them. Resolution waits until get().
   */
  public static HandbookEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain construction with no field injection, so mGson and mApplication stay unset on the
   * result.
   */
  public static HandbookEditModel newInstance(IRepositoryManager repositoryManager) {
    return new HandbookEditModel(repositoryManager);
  }
}
