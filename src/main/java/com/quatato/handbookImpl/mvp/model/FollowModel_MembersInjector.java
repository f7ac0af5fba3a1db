/*
 * Writes the Gson and Application fields of an existing FollowModel. injectMembers resolves each
 * provider once and passes the value to a static setter; FollowModel_Factory calls the same
 * setters after construction, so injected fields are assigned the same way on both paths.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowModel_MembersInjector implements MembersInjector<FollowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FollowModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FollowModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FollowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FollowModel instance) {
    // Neither setter checks for null, so a null from a provider ends up in the field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FollowModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FollowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
