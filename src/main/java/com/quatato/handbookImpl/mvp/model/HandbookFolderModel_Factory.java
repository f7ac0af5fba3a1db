/*
 * Creates HandbookFolderModel instances. The repository manager goes to the constructor, which
 * also builds the model's ApiService. The Gson and Application values are written into fields
 * afterwards through the static helpers of HandbookFolderModel_MembersInjector. The factory keeps
 * no instance between calls, and each get() returns a new model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandbookFolderModel_Factory implements Factory<HandbookFolderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookFolderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandbookFolderModel get() {
    // Field injection needs the object to exist, so construction comes first.
    HandbookFolderModel instance = newInstance(repositoryManagerProvider.get());
    HandbookFolderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandbookFolderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the three providers only. None is called until get().
   */
  public static HandbookFolderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookFolderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with both injected fields still unset.
   */
  public static HandbookFolderModel newInstance(IRepositoryManager repositoryManager) {
    return new HandbookFolderModel(repositoryManager);
  }
}
