/*
 * Builds AccountManagerModel in two steps. The repository manager goes into the constructor, and
 * then Gson and Application are set through the members injector's static setters. Each get call
 * asks every provider for a value and returns a new model. Any reuse or scoping of instances is
 * left to whatever holds this factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerModel_Factory implements Factory<AccountManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountManagerModel get() {
    // The object must exist before its fields can be set, so construction comes first and the two
    // inject calls follow.
    AccountManagerModel instance = newInstance(repositoryManagerProvider.get());
    AccountManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AccountManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This is the constructor-only path. The model it returns still has null Gson and Application
   * until something injects them.
   */
  public static AccountManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new AccountManagerModel(repositoryManager);
  }
}
