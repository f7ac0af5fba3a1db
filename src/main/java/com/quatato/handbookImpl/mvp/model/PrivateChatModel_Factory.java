/*
 * Supplies PrivateChatModel objects for Dagger. It constructs with the repository manager, whose
 * constructor also builds the ApiService. It then assigns mGson and mApplication through
 * PrivateChatModel_MembersInjector. Each get() reads all three providers again and returns a newly
 * constructed model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateChatModel_Factory implements Factory<PrivateChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivateChatModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrivateChatModel get() {
    // apiService already exists after this line, but mGson and mApplication are filled only by the
    // next two calls.
    PrivateChatModel instance = newInstance(repositoryManagerProvider.get());
    PrivateChatModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrivateChatModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers as given; nothing is resolved until get().
   */
  public static PrivateChatModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivateChatModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the returned model.
   */
  public static PrivateChatModel newInstance(IRepositoryManager repositoryManager) {
    return new PrivateChatModel(repositoryManager);
  }
}
