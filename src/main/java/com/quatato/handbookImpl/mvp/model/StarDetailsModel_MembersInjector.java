/*
 * Sets the field-injected Gson and Application of a StarDetailsModel after it is built.
 * injectMembers reads one value from each provider and calls the static setters.
 * StarDetailsModel_Factory invokes those same setters directly.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarDetailsModel_MembersInjector implements MembersInjector<StarDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StarDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StarDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StarDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both assignments are independent, so their order does not matter.
   */
  @Override
  public void injectMembers(StarDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment of a package-private field, which ties this class to the model's package.
   */
  public static void injectMGson(StarDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StarDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
