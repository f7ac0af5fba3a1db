/*
 * Produces MessageUserModel instances. get() builds one through its constructor with the
 * repository manager, then fills the Gson and Application fields via
 * MessageUserModel_MembersInjector's static setters. The three Providers are captured once and
 * read on every get(), and nothing is cached here, so each call returns a new model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageUserModel_Factory implements Factory<MessageUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageUserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageUserModel get() {
    // Construction has to come first because the field setters write into an existing object.
    MessageUserModel instance = newInstance(repositoryManagerProvider.get());
    MessageUserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageUserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageUserModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving mGson and mApplication null.
   */
  public static MessageUserModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageUserModel(repositoryManager);
  }
}
