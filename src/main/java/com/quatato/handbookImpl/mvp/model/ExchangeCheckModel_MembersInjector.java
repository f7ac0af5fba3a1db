/*
 * Writes the Gson and Application fields of an existing ExchangeCheckModel. The values come either
 * from the stored providers in injectMembers or from arguments in the static setters used by
 * ExchangeCheckModel_Factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCheckModel_MembersInjector implements MembersInjector<ExchangeCheckModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeCheckModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExchangeCheckModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExchangeCheckModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gets both values fresh on every call, Gson then Application, and overwrites what the fields
   * hold, including nulls left by onDestroy.
   */
  @Override
  public void injectMembers(ExchangeCheckModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * A null argument is stored without complaint.
   */
  public static void injectMGson(ExchangeCheckModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ExchangeCheckModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
