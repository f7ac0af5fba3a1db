/*
 * Sets the two injected fields on an AccountManagerModel that already exists, taking the values
 * from providers. The static setters are the same ones the factory calls after construction, so
 * both paths write the fields the same way.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerModel_MembersInjector
    implements MembersInjector<AccountManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountManagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountManagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider once per call. Injecting the same instance a second time overwrites both
   * fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(AccountManagerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AccountManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
