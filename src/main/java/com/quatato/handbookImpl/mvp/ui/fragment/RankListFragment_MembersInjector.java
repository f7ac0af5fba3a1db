/*
 * Supplies RankListFragment's presenter: injectMembers takes a value from the provider and stores
 * it into mPresenter through the base fragment's injector.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.RankListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankListFragment_MembersInjector implements MembersInjector<RankListFragment> {
  private final Provider<RankListPresenter> mPresenterProvider;

  public RankListFragment_MembersInjector(Provider<RankListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankListFragment> create(
      Provider<RankListPresenter> mPresenterProvider) {
    return new RankListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankListFragment instance) {
    // Each call asks the provider again, so the provider's scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
