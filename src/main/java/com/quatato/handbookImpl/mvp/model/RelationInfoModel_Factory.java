/*
 * Constructs RelationInfoModel objects for Dagger. It passes the repository manager to the
 * constructor and then assigns mGson and mApplication through RelationInfoModel_MembersInjector's
 * static methods. The three stored providers are consulted again on each get() call, so every call
 * yields a distinct model.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelationInfoModel_Factory implements Factory<RelationInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RelationInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RelationInfoModel get() {
    // Construction comes first, so mGson and mApplication are unavailable inside the
    // RelationInfoModel constructor.
    RelationInfoModel instance = newInstance(repositoryManagerProvider.get());
    RelationInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RelationInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers unchanged; none is called until get().
   */
  public static RelationInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RelationInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor without field injection, leaving mGson and mApplication null.
   */
  public static RelationInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new RelationInfoModel(repositoryManager);
  }
}
