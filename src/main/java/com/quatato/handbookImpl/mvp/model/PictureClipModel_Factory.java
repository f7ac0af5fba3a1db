/*
 * Hands out PictureClipModel instances. get() constructs the model with the repository manager
 * from its Provider, then writes the Gson and Application fields through
 * PictureClipModel_MembersInjector, so the result is fully injected before it is returned. Since
 * nothing is cached, every get() creates a new model and reads all three Providers again.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureClipModel_Factory implements Factory<PictureClipModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PictureClipModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PictureClipModel get() {
    // Constructor injection runs before field injection because the setters need a target object.
    PictureClipModel instance = newInstance(repositoryManagerProvider.get());
    PictureClipModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PictureClipModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PictureClipModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PictureClipModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null.
   */
  public static PictureClipModel newInstance(IRepositoryManager repositoryManager) {
    return new PictureClipModel(repositoryManager);
  }
}
