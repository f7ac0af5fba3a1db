/*
 * Assembles HandbookModel objects. It constructs each one with the provided repository manager,
 * whose constructor also creates the model's ApiService. It then assigns Gson and Application
 * through the members injector. Each get() call builds a separate model and reads every provider
 * once.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandbookModel_Factory implements Factory<HandbookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandbookModel get() {
    // Providers are read in a fixed order: repository manager, then Gson, then Application.
    HandbookModel instance = newInstance(repositoryManagerProvider.get());
    HandbookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandbookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HandbookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose two injected fields are still unset. Callers who need them must use
   * get() or the members injector.
   */
  public static HandbookModel newInstance(IRepositoryManager repositoryManager) {
    return new HandbookModel(repositoryManager);
  }
}
