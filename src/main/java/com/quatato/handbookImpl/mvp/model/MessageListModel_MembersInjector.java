/*
 * Writes the two injected fields of an already built MessageListModel. injectMembers pulls a Gson
 * and an Application from its providers and stores them through the static setters. The setters
 * are public and static, so MessageListModel_Factory can call them right after construction
 * without building an injector.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListModel_MembersInjector implements MembersInjector<MessageListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A later onDestroy on the model sets this field back to null.
   */
  public static void injectMApplication(MessageListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
