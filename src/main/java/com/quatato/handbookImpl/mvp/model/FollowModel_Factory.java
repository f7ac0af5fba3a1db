/*
 * Makes FollowModel instances: get constructs the model with the repository manager and then
 * writes its mGson and mApplication fields through FollowModel_MembersInjector. All three
 * providers are held from construction and asked again on each get call, so whether a new model
 * shares its Gson or Application depends on each provider's scope.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowModel_Factory implements Factory<FollowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FollowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FollowModel get() {
    // The constructor only takes the repository manager, so the two fields can only be set after
    // this line has returned an instance.
    FollowModel instance = newInstance(repositoryManagerProvider.get());
    FollowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FollowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static FollowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, 
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FollowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model and its ApiService, but the Gson and Application fields are not set by
   * this path.
   */
  public static FollowModel newInstance(IRepositoryManager repositoryManager) {
    return new FollowModel(repositoryManager);
  }
}
