/*
 * Sets the Gson and Application fields of an ExchangeOrderModel that already exists. injectMembers
 * resolves both providers and passes the results to the two static setters, which the factory also
 * calls after constructing a model, so both paths write the fields the same way. The setters write
 * instance.mGson and instance.mApplication directly, so those fields must stay visible to this
 * package.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderModel_MembersInjector implements MembersInjector<ExchangeOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExchangeOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExchangeOrderModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExchangeOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ExchangeOrderModel instance) {
    // Gson is set before Application, and neither setter checks for null, so a provider that
    // returns null leaves that field null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ExchangeOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExchangeOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
