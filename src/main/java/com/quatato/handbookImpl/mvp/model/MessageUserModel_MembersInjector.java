/*
 * Sets the Gson and Application fields of a MessageUserModel that has already been constructed.
 * injectMembers takes one value from each Provider kept since creation and routes it through the
 * static setters; MessageUserModel_Factory calls those setters directly after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageUserModel_MembersInjector implements MembersInjector<MessageUserModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageUserModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageUserModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageUserModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageUserModel instance) {
    // Each Provider is queried once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageUserModel instance, Gson mGson) {
    // Assigns the package-visible field directly, so this class must stay in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageUserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
