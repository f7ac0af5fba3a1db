/*
 * Injects the Gson and Application fields into an OtherHandbookModel after its constructor has
 * run. injectMembers reads each stored Provider once and forwards the values to the static
 * setters, which OtherHandbookModel_Factory also uses directly. The model's ApiService is set by
 * its own constructor, not here.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherHandbookModel_MembersInjector implements MembersInjector<OtherHandbookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OtherHandbookModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OtherHandbookModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OtherHandbookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OtherHandbookModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OtherHandbookModel instance, Gson mGson) {
    // Direct write to a package-visible field, which is why the injector shares the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OtherHandbookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
