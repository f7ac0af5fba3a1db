/*
 * Sets the Gson and Application fields on an already constructed ChangeUserInfoModel.
 * injectMembers() asks each provider for a value and passes it to the matching static setter.
 * ChangeUserInfoModel_Factory calls the same setters straight after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserInfoModel_MembersInjector implements MembersInjector<ChangeUserInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeUserInfoModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeUserInfoModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeUserInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeUserInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChangeUserInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct write to a package-private field, possible only because this class sits in
   * ChangeUserInfoModel's package.
   */
  public static void injectMApplication(ChangeUserInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
