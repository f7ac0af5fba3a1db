/*
 * Fills the two @Inject fields of an existing StoreModel, either through injectMembers or one at a
 * time when StoreModel_Factory.get() calls the static setters. It writes the fields directly,
 * which works only because StoreModel leaves them package-private and this class shares its
 * package.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreModel_MembersInjector implements MembersInjector<StoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * There is no null check: passing null simply leaves the field null, the same state
   * StoreModel.onDestroy produces.
   */
  public static void injectMGson(StoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
