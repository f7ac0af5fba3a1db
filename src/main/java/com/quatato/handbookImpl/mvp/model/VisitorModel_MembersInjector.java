/*
 * Injects the Gson and Application fields of a VisitorModel once it exists. injectMembers sets
 * both at once, and VisitorModel_Factory.get() uses the static setters individually. It holds one
 * provider per field and asks each for a value every time injectMembers runs.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorModel_MembersInjector implements MembersInjector<VisitorModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VisitorModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VisitorModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VisitorModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment works because mGson is package-private in VisitorModel and both
   * classes share a package.
   */
  public static void injectMGson(VisitorModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VisitorModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
