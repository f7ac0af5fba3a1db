/*
 * Builds PicturePickerModel objects for Dagger. get() calls the constructor with the repository
 * manager, then fills mGson and mApplication through PicturePickerModel_MembersInjector. The three
 * providers are stored at construction and queried again on every get() call, and each call
 * produces a new instance.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturePickerModel_Factory implements Factory<PicturePickerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PicturePickerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PicturePickerModel get() {
    // The constructor runs before either field is set, so mGson and mApplication are still null
    // inside the PicturePickerModel constructor.
    PicturePickerModel instance = newInstance(repositoryManagerProvider.get());
    PicturePickerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PicturePickerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is queried until get() runs.
   */
  public static PicturePickerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PicturePickerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so the result has mGson and mApplication unset unless injected
   * afterwards.
   */
  public static PicturePickerModel newInstance(IRepositoryManager repositoryManager) {
    return new PicturePickerModel(repositoryManager);
  }
}
