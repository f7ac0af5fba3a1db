/*
 * Builds HeadFrameModel instances for Dagger. get() constructs the model through newInstance with
 * a repository manager from its provider, then sets the Gson and Application fields through
 * HeadFrameModel_MembersInjector. Construction comes before field injection, so the model's
 * constructor cannot rely on either field. Each get() call asks every provider again, so whether
 * instances are shared depends on the providers passed to create.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadFrameModel_Factory implements Factory<HeadFrameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeadFrameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HeadFrameModel get() {
    HeadFrameModel instance = newInstance(repositoryManagerProvider.get());
    HeadFrameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HeadFrameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HeadFrameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HeadFrameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor argument is used here, so a caller that bypasses get() receives a model
   * whose Gson and Application fields are still null.
   */
  public static HeadFrameModel newInstance(IRepositoryManager repositoryManager) {
    return new HeadFrameModel(repositoryManager);
  }
}
