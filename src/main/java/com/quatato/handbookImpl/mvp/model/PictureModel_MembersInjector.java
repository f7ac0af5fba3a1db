/*
 * Sets the Gson and Application fields of a PictureModel that already exists. injectMembers takes
 * one value from each Provider held since creation and forwards it to the static setters, which
 * PictureModel_Factory also calls directly after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureModel_MembersInjector implements MembersInjector<PictureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PictureModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PictureModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PictureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PictureModel instance) {
    // Values are fetched at injection time rather than cached.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PictureModel instance, Gson mGson) {
    // Plain assignment into the package-visible member; a null argument is stored as given.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PictureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
