/*
 * Sets the Gson and Application fields of an existing ExchangeInfoModel. The values come either
 * from the stored providers through injectMembers or from given values through the static setters
 * that ExchangeInfoModel_Factory uses.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeInfoModel_MembersInjector implements MembersInjector<ExchangeInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExchangeInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExchangeInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are asked on each call, Gson first, and their results replace the current field
   * values.
   */
  @Override
  public void injectMembers(ExchangeInfoModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(ExchangeInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns directly, so a null argument leaves the field null.
   */
  public static void injectMApplication(
      ExchangeInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
