/*
 * Writes Gson and Application into the fields of an existing CutSelectModel. injectMembers()
 * obtains one value per provider and calls the two static setters. CutSelectModel_Factory calls
 * those setters itself after building the model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutSelectModel_MembersInjector implements MembersInjector<CutSelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CutSelectModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CutSelectModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CutSelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CutSelectModel instance) {
    // Gson goes in before Application, and each provider is queried once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CutSelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CutSelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
