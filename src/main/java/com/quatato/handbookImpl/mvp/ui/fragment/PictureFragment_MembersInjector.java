/*
 * Injects PictureFragment's presenter. The Provider given to create or to the constructor is kept,
 * and on every call injectMembers takes a PicturePresenter from it and passes it with the instance
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.PicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureFragment_MembersInjector implements MembersInjector<PictureFragment> {
  private final Provider<PicturePresenter> mPresenterProvider;

  public PictureFragment_MembersInjector(Provider<PicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureFragment> create(
      Provider<PicturePresenter> mPresenterProvider) {
    return new PictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
