/*
 * Produces TemplateModel objects for injection: get() calls newInstance with a repository manager
 * from its provider, then sets mGson and mApplication with TemplateModel_MembersInjector's static
 * setters. newInstance alone gives a model whose two fields remain null. Callers that need those
 * fields must go through get() or inject the members afterwards.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateModel_Factory implements Factory<TemplateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call builds a new TemplateModel and queries all three providers again. Any reuse of one
   * instance has to come from outside this class.
   */
  @Override
  public TemplateModel get() {
    TemplateModel instance = newInstance(repositoryManagerProvider.get());
    TemplateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TemplateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemplateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TemplateModel newInstance(IRepositoryManager repositoryManager) {
    return new TemplateModel(repositoryManager);
  }
}
