/*
 * Produces PictureSelectModel instances for Dagger in two steps. It builds with the repository
 * manager through newInstance, then sets mGson and mApplication using
 * PictureSelectModel_MembersInjector's static setters. Providers are kept from construction and
 * asked for values on each get() call, and every call creates a separate model object.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureSelectModel_Factory implements Factory<PictureSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PictureSelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PictureSelectModel get() {
    // Field injection follows construction, so the PictureSelectModel constructor cannot rely on
    // mGson or mApplication.
    PictureSelectModel instance = newInstance(repositoryManagerProvider.get());
    PictureSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PictureSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; values are fetched lazily in get().
   */
  public static PictureSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PictureSelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; callers using this directly must inject mGson and mApplication themselves.
   */
  public static PictureSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new PictureSelectModel(repositoryManager);
  }
}
