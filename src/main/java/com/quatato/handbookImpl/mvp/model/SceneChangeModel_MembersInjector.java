/*
 * Fills in Gson and Application on a SceneChangeModel that has already been constructed.
 * injectMembers draws one value from each provider and passes it to the static setters.
 * SceneChangeModel_Factory also uses those setters right after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneChangeModel_MembersInjector implements MembersInjector<SceneChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SceneChangeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SceneChangeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SceneChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again replaces both fields with fresh provider values.
   */
  @Override
  public void injectMembers(SceneChangeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class has to stay in the model's package.
   */
  public static void injectMGson(SceneChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SceneChangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
