/*
 * Sets Gson and Application on an AchievementModel that already exists, using values from the
 * providers. The static setters write the fields directly and are reused by the factory after
 * construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementModel_MembersInjector
    implements MembersInjector<AchievementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AchievementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AchievementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AchievementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers once. A repeated call on the same instance replaces the earlier
   * values.
   */
  @Override
  public void injectMembers(AchievementModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AchievementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AchievementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
