/*
 * Sets mGson and mApplication on a RankModel that already exists. injectMembers asks each provider
 * for a value and passes it to the static setters. RankModel_Factory also calls those setters
 * after construction. They write the fields directly, so the fields must be package-accessible.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankModel_MembersInjector implements MembersInjector<RankModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RankModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RankModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RankModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RankModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RankModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RankModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
