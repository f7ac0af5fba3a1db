/*
 * Supplies a HandbookFolderInfoActivity with its presenter. It keeps a provider and, on each
 * injectMembers call, takes one presenter from it and stores it through the base-activity
 * injector's mPresenter setter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.HandbookFolderInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandbookFolderInfoActivity_MembersInjector implements MembersInjector<HandbookFolderInfoActivity> {
  private final Provider<HandbookFolderInfoPresenter> mPresenterProvider;

  public HandbookFolderInfoActivity_MembersInjector(
      Provider<HandbookFolderInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<HandbookFolderInfoActivity> create(
      Provider<HandbookFolderInfoPresenter> mPresenterProvider) {
    return new HandbookFolderInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandbookFolderInfoActivity instance) {
    // The provider is asked once per injection. Whether it hands out a new or a shared presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
