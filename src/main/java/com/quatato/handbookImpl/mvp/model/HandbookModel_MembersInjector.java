/*
 * Writes Gson and Application into the fields of an existing HandbookModel. injectMembers resolves
 * both providers and passes the values to two static setters. HandbookModel_Factory also uses
 * those setters right after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookModel_MembersInjector implements MembersInjector<HandbookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandbookModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads the providers again, so the fields take whatever those providers return at
   * that time.
   */
  @Override
  public void injectMembers(HandbookModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check. The model's onDestroy later clears this field.
   */
  public static void injectMGson(HandbookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HandbookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
