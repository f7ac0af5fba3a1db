/*
 * Produces HandbookFolderInfoModel objects in two steps. newInstance runs the constructor with the
 * repository manager, then the members injector's static setters assign Gson and Application. Each
 * get() makes a new model. The providers passed to create decide which Gson, Application and
 * repository manager it receives.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandbookFolderInfoModel_Factory implements Factory<HandbookFolderInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookFolderInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandbookFolderInfoModel get() {
    // Only the repository manager reaches the constructor, so the model's own ApiService is built
    // before Gson and Application are available.
    HandbookFolderInfoModel instance = newInstance(repositoryManagerProvider.get());
    HandbookFolderInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After this line both injected fields are set and the instance is ready to return.
    HandbookFolderInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HandbookFolderInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookFolderInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Useful where only construction is wanted. The caller must then inject the fields itself.
   */
  public static HandbookFolderInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new HandbookFolderInfoModel(repositoryManager);
  }
}
