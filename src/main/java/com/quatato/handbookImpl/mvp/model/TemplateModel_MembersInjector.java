/*
 * Writes the Gson and Application dependencies into a TemplateModel that already exists, holding
 * one provider for each. injectMembers reads both providers and delegates to the two static
 * setters, which TemplateModel_Factory also calls directly after construction.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateModel_MembersInjector implements MembersInjector<TemplateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TemplateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TemplateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The Gson field is set before the Application field; neither depends on the other, so the order
   * does not change the result.
   */
  @Override
  public void injectMembers(TemplateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TemplateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TemplateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
