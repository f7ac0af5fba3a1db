/*
 * Creates MessageUserListModel instances. get() builds one through newInstance with a repository
 * manager from its provider, then fills the Gson and Application fields through
 * MessageUserListModel_MembersInjector. Construction comes before field injection, so the model's
 * constructor cannot use either field. Providers are queried on every get(), so sharing depends on
 * their scope.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageUserListModel_Factory implements Factory<MessageUserListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageUserListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageUserListModel get() {
    MessageUserListModel instance = newInstance(repositoryManagerProvider.get());
    MessageUserListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageUserListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageUserListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageUserListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the result has null Gson and Application fields until the
   * injector's setters are called.
   */
  public static MessageUserListModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageUserListModel(repositoryManager);
  }
}
