/*
 * Sets the Gson and Application fields of an existing FreeCutModel. injectMembers resolves each
 * provider once and hands the value to a static setter, and FreeCutModel_Factory calls those same
 * setters after construction, so both paths assign the fields the same way.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeCutModel_MembersInjector implements MembersInjector<FreeCutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FreeCutModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FreeCutModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FreeCutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FreeCutModel instance) {
    // The setters store whatever they are given, null included, in a fixed order of Gson first,
    // then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FreeCutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FreeCutModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
