/*
 * Sets Gson and Application on an AgreementModel that already exists, using values from providers.
 * The static setters assign the fields directly, and the factory calls them after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementModel_MembersInjector implements MembersInjector<AgreementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgreementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AgreementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AgreementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers once. Repeating it replaces the values set earlier.
   */
  @Override
  public void injectMembers(AgreementModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AgreementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AgreementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
