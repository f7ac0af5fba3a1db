/*
 * Assigns the Gson and Application fields of a BodyCutModel that already exists. injectMembers()
 * pulls one value from each provider and passes them to the two static setters.
 * BodyCutModel_Factory also calls those setters directly after construction. The setters write
 * whatever value they are given, null included.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyCutModel_MembersInjector implements MembersInjector<BodyCutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyCutModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BodyCutModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyCutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BodyCutModel instance) {
    // Gson is written before Application, and each provider's get() runs once per injectMembers()
    // call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BodyCutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BodyCutModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
