/*
 * Fills the field-injected dependencies of an existing MessageUserListModel: a Gson and an
 * Application. injectMembers pulls one value from each stored Provider and hands it to the static
 * setters, which other code can also call directly with values it already holds.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageUserListModel_MembersInjector implements MembersInjector<MessageUserListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageUserListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageUserListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageUserListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageUserListModel instance) {
    // Providers are read at injection time, not when this injector is built, so each call gets
    // whatever the Provider returns at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageUserListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageUserListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
