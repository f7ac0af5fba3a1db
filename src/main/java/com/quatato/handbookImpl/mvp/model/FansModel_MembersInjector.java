/*
 * Writes the Gson and Application fields of an existing FansModel. injectMembers pulls one value
 * from each provider and hands it to the static setters, which FansModel_Factory also calls after
 * construction, so both routes assign the fields the same way.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansModel_MembersInjector implements MembersInjector<FansModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FansModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FansModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FansModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FansModel instance) {
    // The setters do not check for null, so a null from a provider is stored as is.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FansModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FansModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
