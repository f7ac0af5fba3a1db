/*
 * Fills the Gson and Application fields of a DarkRoomListModel after the object already exists.
 * Callers either run injectMembers, which uses the stored providers, or call the static setters
 * with values they already hold.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarkRoomListModel_MembersInjector implements MembersInjector<DarkRoomListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DarkRoomListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DarkRoomListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DarkRoomListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider once per call, Gson first and then Application, and overwrites any values
   * the fields already hold.
   */
  @Override
  public void injectMembers(DarkRoomListModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Sets the field directly with no null check, so passing null leaves the field null.
   */
  public static void injectMGson(DarkRoomListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DarkRoomListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
