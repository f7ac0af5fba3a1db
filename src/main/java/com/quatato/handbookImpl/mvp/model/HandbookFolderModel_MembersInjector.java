/*
 * Fills in the Gson and Application fields of a constructed HandbookFolderModel. This happens
 * either through injectMembers, which reads both providers, or through the static setters that
 * HandbookFolderModel_Factory calls after newInstance. These are the fields the model's onDestroy
 * later sets back to null.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookFolderModel_MembersInjector implements MembersInjector<HandbookFolderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookFolderModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandbookFolderModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookFolderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again after onDestroy sets both fields once more from the providers.
   */
  @Override
  public void injectMembers(HandbookFolderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Package-level field access lets this static method assign the field without a setter.
   */
  public static void injectMGson(HandbookFolderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HandbookFolderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
