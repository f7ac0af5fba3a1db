/*
 * Gives OtherHandbookFragment its presenter. create and the constructor only store the Provider,
 * and each injectMembers call draws one OtherHandbookPresenter from it and passes it with the
 * instance to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.OtherHandbookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherHandbookFragment_MembersInjector
    implements MembersInjector<OtherHandbookFragment> {
  private final Provider<OtherHandbookPresenter> mPresenterProvider;

  public OtherHandbookFragment_MembersInjector(
      Provider<OtherHandbookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherHandbookFragment> create(
      Provider<OtherHandbookPresenter> mPresenterProvider) {
    return new OtherHandbookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherHandbookFragment instance) {
    // The provider is read on each injection, not when this injector is constructed.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
