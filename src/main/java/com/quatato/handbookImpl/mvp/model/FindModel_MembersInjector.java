/*
 * Fills the Gson and Application fields of an existing FindModel. injectMembers takes one value
 * from each provider and passes it to the static setters, which FindModel_Factory also uses after
 * construction, so both paths assign the fields the same way.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindModel_MembersInjector implements MembersInjector<FindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FindModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FindModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FindModel instance) {
    // The setters do no null check, so a null from a provider is stored in the field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
