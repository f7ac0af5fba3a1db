/*
 * Injects Gson and Application into a CatModel after it has been built. injectMembers() reads each
 * provider once and routes the values through the static setters. CatModel_Factory also uses those
 * setters without going through injectMembers().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatModel_MembersInjector implements MembersInjector<CatModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CatModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CatModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CatModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CatModel instance) {
    // Gson is assigned first, then Application, with one provider lookup each.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CatModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CatModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
