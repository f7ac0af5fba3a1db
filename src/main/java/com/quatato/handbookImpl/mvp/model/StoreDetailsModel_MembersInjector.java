/*
 * Sets the package-visible mGson and mApplication fields of an already built StoreDetailsModel.
 * injectMembers sets both on an instance, and StoreDetailsModel_Factory.get() calls the static
 * setters one field at a time. The class has to sit in the same package as the model because it
 * writes those fields directly.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailsModel_MembersInjector implements MembersInjector<StoreDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreDetailsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoreDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Takes one value from each provider per call, then delegates to the static setters.
   */
  @Override
  public void injectMembers(StoreDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StoreDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
