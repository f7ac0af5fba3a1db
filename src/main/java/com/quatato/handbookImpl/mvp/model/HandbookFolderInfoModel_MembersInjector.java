/*
 * Sets the Gson and Application fields on an existing HandbookFolderInfoModel. The static setters
 * do the writing, and injectMembers feeds them one value from each provider.
 * HandbookFolderInfoModel_Factory calls the same setters right after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookFolderInfoModel_MembersInjector implements MembersInjector<HandbookFolderInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandbookFolderInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandbookFolderInfoModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandbookFolderInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected before Application. Neither setter checks for null, so a null from a provider
   * is stored as is.
   */
  @Override
  public void injectMembers(HandbookFolderInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HandbookFolderInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Needs no provider, so a caller can set the field from any Application it holds.
   */
  public static void injectMApplication(HandbookFolderInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
