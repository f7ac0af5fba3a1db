/*
 * Produces StarDetailsModel instances. get() builds the model with the repository manager via
 * newInstance, which also gives it its ApiService, and then sets Gson and Application through the
 * members injector. No instance or provider value is cached, so each get() makes a new model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarDetailsModel_Factory implements Factory<StarDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StarDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StarDetailsModel get() {
    // Construction precedes field injection because the setters write into this instance.
    StarDetailsModel instance = newInstance(repositoryManagerProvider.get());
    StarDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StarDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers without calling them; resolution waits for get().
   */
  public static StarDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StarDetailsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application stay null until they are injected.
   */
  public static StarDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new StarDetailsModel(repositoryManager);
  }
}
