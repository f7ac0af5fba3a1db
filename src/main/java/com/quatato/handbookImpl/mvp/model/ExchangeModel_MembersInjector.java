/*
 * Assigns the Gson and Application fields of an existing ExchangeModel. The values come either
 * from the stored providers in injectMembers or from arguments in the static setters used by
 * ExchangeModel_Factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeModel_MembersInjector implements MembersInjector<ExchangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExchangeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExchangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Requests both values again on every call, Gson before Application, and replaces whatever the
   * fields hold; the ApiService field is left alone.
   */
  @Override
  public void injectMembers(ExchangeModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * A null argument is stored as it is.
   */
  public static void injectMGson(ExchangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ExchangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
