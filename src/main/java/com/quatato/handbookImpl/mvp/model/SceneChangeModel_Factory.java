/*
 * Supplies SceneChangeModel instances. get() calls newInstance with the repository manager, whose
 * constructor also builds the model's ApiService. It then injects Gson and Application through the
 * members injector's static setters. Nothing is cached here, so each get() yields a new model and
 * new provider lookups.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneChangeModel_Factory implements Factory<SceneChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SceneChangeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SceneChangeModel get() {
    SceneChangeModel instance = newInstance(repositoryManagerProvider.get());
    SceneChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SceneChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static SceneChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SceneChangeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model made this way already has its ApiService but keeps null Gson and Application until
   * injected.
   */
  public static SceneChangeModel newInstance(IRepositoryManager repositoryManager) {
    return new SceneChangeModel(repositoryManager);
  }
}
