/*
 * Supplies VisitorModel objects: get() calls newInstance with the repository manager from its
 * provider, fills mGson and mApplication through VisitorModel_MembersInjector, and returns the
 * finished model. The factory keeps only providers and fetches values each time get() is called,
 * so two get() calls yield two distinct models.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorModel_Factory implements Factory<VisitorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VisitorModel get() {
    VisitorModel instance = newInstance(repositoryManagerProvider.get());
    VisitorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VisitorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VisitorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VisitorModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor argument is supplied here; the field values come separately, which is why
   * get() adds them afterwards.
   */
  public static VisitorModel newInstance(IRepositoryManager repositoryManager) {
    return new VisitorModel(repositoryManager);
  }
}
