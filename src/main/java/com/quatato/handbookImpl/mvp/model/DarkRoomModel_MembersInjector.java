/*
 * Sets the Gson and Application fields on an already built DarkRoomModel. The values come either
 * from the stored providers through injectMembers or from given values through the static setters
 * that DarkRoomModel_Factory calls.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarkRoomModel_MembersInjector implements MembersInjector<DarkRoomModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DarkRoomModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DarkRoomModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DarkRoomModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, Gson before Application, and overwrites whatever the
   * fields hold, including values cleared by onDestroy.
   */
  @Override
  public void injectMembers(DarkRoomModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(DarkRoomModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DarkRoomModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
