/*
 * Supplies CatDetailsFragment with its presenter: the provider passed to create or the constructor
 * is kept, and each injectMembers call takes a presenter from it and hands it to BaseFragment's
 * injector, which stores it as mPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.CatDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatDetailsFragment_MembersInjector implements MembersInjector<CatDetailsFragment> {
  private final Provider<CatDetailsPresenter> mPresenterProvider;

  public CatDetailsFragment_MembersInjector(Provider<CatDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CatDetailsFragment> create(
      Provider<CatDetailsPresenter> mPresenterProvider) {
    return new CatDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CatDetailsFragment instance) {
    // Whether this is a new or a shared presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
