/*
 * Sets the two field-injected dependencies of an existing RelationManagerModel. injectMembers
 * takes one value from each provider and assigns it through the static setters. The model's
 * factory also calls those setters directly after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationManagerModel_MembersInjector
    implements MembersInjector<RelationManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RelationManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RelationManagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RelationManagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RelationManagerModel instance) {
    // The two assignments are independent, so their order carries no meaning.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which only compiles from inside the model's
   * package.
   */
  public static void injectMGson(RelationManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RelationManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
