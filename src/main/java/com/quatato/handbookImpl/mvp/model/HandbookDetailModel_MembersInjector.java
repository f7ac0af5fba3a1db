/*
 * Fills the Gson and Application fields of an existing HandbookDetailModel. injectMembers reads
 * one value from each provider and hands it to the static setters. The model's factory also calls
 * those setters directly after construction, so both paths set the same two fields in the same
 * order.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookDetailModel_MembersInjector implements MembersInjector<HandbookDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandbookDetailModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Overwrites whatever the two fields held before, so calling it twice replaces the earlier
   * values.
   */
  @Override
  public void injectMembers(HandbookDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a direct field write, so the field cannot be private for this assignment to compile.
   */
  public static void injectMGson(HandbookDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HandbookDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
