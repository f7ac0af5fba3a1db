/*
 * Constructs VipModel for Dagger. get() first runs the constructor via newInstance with the
 * repository manager, which also builds the model's ApiService, then injects mGson and
 * mApplication through VipModel_MembersInjector. The static create() and newInstance() let callers
 * get a factory or a bare model without going through get().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipModel_Factory implements Factory<VipModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipModel get() {
    VipModel instance = newInstance(repositoryManagerProvider.get());
    VipModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VipModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model made here keeps mGson and mApplication null until something injects them.
   */
  public static VipModel newInstance(IRepositoryManager repositoryManager) {
    return new VipModel(repositoryManager);
  }
}
