/*
 * Supplies DarkRoomListModel objects to Dagger. newInstance() runs the constructor with the
 * repository manager from its provider. get() then assigns mGson and mApplication through
 * DarkRoomListModel_MembersInjector's static setters, using the other two providers. create()
 * simply stores all three providers in a new factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkRoomListModel_Factory implements Factory<DarkRoomListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DarkRoomListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DarkRoomListModel get() {
    // Because field assignment follows construction, the DarkRoomListModel constructor runs before
    // mGson and mApplication are set. Repeated get() calls return distinct instances.
    DarkRoomListModel instance = newInstance(repositoryManagerProvider.get());
    DarkRoomListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DarkRoomListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DarkRoomListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DarkRoomListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DarkRoomListModel newInstance(IRepositoryManager repositoryManager) {
    return new DarkRoomListModel(repositoryManager);
  }
}
