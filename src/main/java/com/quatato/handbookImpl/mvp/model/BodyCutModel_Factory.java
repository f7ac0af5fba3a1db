/*
 * Builds BodyCutModel objects for Dagger. get() calls the constructor with an IRepositoryManager
 * taken from one provider. It then writes a Gson and an Application from the other two providers
 * into the new object's fields, using BodyCutModel_MembersInjector's static setters. create() only
 * stores the three providers in a new factory. newInstance() performs the constructor step alone
 * and leaves both fields unset.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BodyCutModel_Factory implements Factory<BodyCutModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BodyCutModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BodyCutModel get() {
    // The constructor runs before either field is assigned, so BodyCutModel's constructor cannot
    // rely on mGson or mApplication. Every get() call yields a separate instance, because nothing
    // in this class keeps one.
    BodyCutModel instance = newInstance(repositoryManagerProvider.get());
    BodyCutModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BodyCutModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BodyCutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BodyCutModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BodyCutModel newInstance(IRepositoryManager repositoryManager) {
    return new BodyCutModel(repositoryManager);
  }
}
