/*
 * Builds DarkRoomModel objects in two steps: it constructs one from a repository manager, then
 * fills its Gson and Application fields through the static setters of
 * DarkRoomModel_MembersInjector. The three providers are kept for the factory's lifetime and
 * queried on every get call.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkRoomModel_Factory implements Factory<DarkRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DarkRoomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DarkRoomModel get() {
    // Construction must come first because the setters need an existing instance, so the
    // constructor never sees mGson or mApplication.
    DarkRoomModel instance = newInstance(repositoryManagerProvider.get());
    DarkRoomModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DarkRoomModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static DarkRoomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DarkRoomModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the object without field injection, so a caller that uses only this method gets null
   * mGson and mApplication.
   */
  public static DarkRoomModel newInstance(IRepositoryManager repositoryManager) {
    return new DarkRoomModel(repositoryManager);
  }
}
