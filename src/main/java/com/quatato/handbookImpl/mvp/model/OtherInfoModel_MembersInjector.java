/*
 * Assigns a Gson and an Application to an already built OtherInfoModel. injectMembers fetches both
 * from Providers captured at creation and calls the static setters, which OtherInfoModel_Factory
 * invokes directly after construction. The ApiService field is untouched because the constructor
 * creates it.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherInfoModel_MembersInjector implements MembersInjector<OtherInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OtherInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OtherInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OtherInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OtherInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OtherInfoModel instance, Gson mGson) {
    // Writes the package-visible field directly; a later call simply overwrites the previous
    // value.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OtherInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
