/*
 * Builds RelationManagerModel instances for the injection graph. get() constructs the model with
 * the repository manager, then sets its Gson and Application fields through the members injector.
 * The factory caches nothing, so each get() asks all three providers again and returns a new
 * model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationManagerModel_Factory implements Factory<RelationManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RelationManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RelationManagerModel get() {
    // Construction must come first, since the field setters below need an existing instance to
    // write into.
    RelationManagerModel instance = newInstance(repositoryManagerProvider.get());
    RelationManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RelationManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RelationManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RelationManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Needs only the constructor's dependency; a model made here keeps null Gson and Application
   * until they are injected.
   */
  public static RelationManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new RelationManagerModel(repositoryManager);
  }
}
