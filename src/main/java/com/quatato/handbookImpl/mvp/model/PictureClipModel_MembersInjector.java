/*
 * Completes a PictureClipModel by setting its Gson and Application fields once the constructor has
 * run. injectMembers draws a value from each stored Provider and passes it to the matching static
 * setter; PictureClipModel_Factory calls the setters itself after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureClipModel_MembersInjector implements MembersInjector<PictureClipModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PictureClipModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PictureClipModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PictureClipModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PictureClipModel instance) {
    injectMGson(instance, mGsonProvider.get());
    // Providers are read on each call, so re-injecting the same model replaces both fields with
    // whatever they yield now.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PictureClipModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PictureClipModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
