/*
 * Assigns the Gson and Application fields of an existing DraftModel. The values come either from
 * the stored providers in injectMembers or from supplied values in the static setters used by
 * DraftModel_Factory.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftModel_MembersInjector implements MembersInjector<DraftModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DraftModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DraftModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DraftModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries both providers on every call, Gson then Application, and replaces the current field
   * values; the ApiService field is never touched here.
   */
  @Override
  public void injectMembers(DraftModel instance) {
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * There is no null check, so a null argument is stored as it is.
   */
  public static void injectMGson(DraftModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DraftModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
