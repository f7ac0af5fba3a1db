/*
 * Sets HeadFrameModel's injected fields. injectMembers pulls one Gson and one Application from its
 * providers and writes them through the two static setters, which the factory also calls directly.
 * The setters write package-private fields, which is why this class sits in the model's package.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadFrameModel_MembersInjector implements MembersInjector<HeadFrameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HeadFrameModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HeadFrameModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HeadFrameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HeadFrameModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any earlier value, and passing null clears the field.
   */
  public static void injectMGson(HeadFrameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HeadFrameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
