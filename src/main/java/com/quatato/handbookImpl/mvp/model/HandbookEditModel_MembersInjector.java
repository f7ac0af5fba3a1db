/*
 * Assigns the Gson and Application fields of an already built HandbookEditModel. injectMembers
 * reads each provider once and delegates to the two static setters. The edit model's factory also
 * calls those setters directly, so both routes leave the model in the same state.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookEditModel_MembersInjector implements MembersInjector<HandbookEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookEditModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandbookEditModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Values from any earlier injection are overwritten, not merged.
   */
  @Override
  public void injectMembers(HandbookEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works because the field has package access.
   */
  public static void injectMGson(HandbookEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HandbookEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
