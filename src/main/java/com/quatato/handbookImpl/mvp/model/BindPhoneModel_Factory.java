/*
 * Builds BindPhoneModel by running the constructor with the repository manager and then setting
 * Gson and Application through the members injector's static setters. Each get call reads every
 * provider and returns a new model. The static create and newInstance methods build the factory,
 * or a bare model, directly.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneModel_Factory implements Factory<BindPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindPhoneModel get() {
    // The instance must exist before the inject calls below can set its fields.
    BindPhoneModel instance = newInstance(repositoryManagerProvider.get());
    BindPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BindPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindPhoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. Gson and Application remain null until something injects them.
   */
  public static BindPhoneModel newInstance(IRepositoryManager repositoryManager) {
    return new BindPhoneModel(repositoryManager);
  }
}
