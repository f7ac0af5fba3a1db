/*
 * Injects Gson and Application into an existing SceneShareModel by direct field assignment.
 * injectMembers fetches one value per provider and hands each to the matching static setter.
 * SceneShareModel_Factory calls those setters itself.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneShareModel_MembersInjector implements MembersInjector<SceneShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SceneShareModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SceneShareModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SceneShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches new values, overwriting whatever the fields held.
   */
  @Override
  public void injectMembers(SceneShareModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Works only because the target field is package-private and this class shares the model's
   * package.
   */
  public static void injectMGson(SceneShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SceneShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
