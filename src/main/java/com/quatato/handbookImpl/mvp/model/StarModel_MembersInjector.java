/*
 * Injects Gson and Application into an already built StarModel. injectMembers takes one value from
 * each provider and passes it to the static setters. StarModel_Factory also calls those setters
 * after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarModel_MembersInjector implements MembersInjector<StarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StarModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Repeated calls overwrite both fields with newly provided values.
   */
  @Override
  public void injectMembers(StarModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field, so this class only works from the model's package.
   */
  public static void injectMGson(StarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
