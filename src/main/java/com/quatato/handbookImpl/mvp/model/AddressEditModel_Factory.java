/*
 * Builds AddressEditModel by running the constructor with the repository manager and then setting
 * Gson and Application through the members injector's static setters. Each get call reads every
 * provider and returns a new model. The static create and newInstance methods allow building the
 * factory, or a bare model, directly.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditModel_Factory implements Factory<AddressEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddressEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddressEditModel get() {
    // The two inject calls need a constructed instance, so this has to run before them.
    AddressEditModel instance = newInstance(repositoryManagerProvider.get());
    AddressEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddressEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddressEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddressEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model has null Gson and Application until injected.
   */
  public static AddressEditModel newInstance(IRepositoryManager repositoryManager) {
    return new AddressEditModel(repositoryManager);
  }
}
