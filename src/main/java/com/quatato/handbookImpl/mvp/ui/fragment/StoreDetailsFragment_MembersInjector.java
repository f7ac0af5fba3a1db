/*
 * Injects the presenter into a StoreDetailsFragment: each injectMembers call gets a presenter from
 * the given Provider and hands it to BaseFragment's injector, which sets it on the fragment.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.StoreDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailsFragment_MembersInjector
    implements MembersInjector<StoreDetailsFragment> {
  private final Provider<StoreDetailsPresenter> mPresenterProvider;

  public StoreDetailsFragment_MembersInjector(
      Provider<StoreDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreDetailsFragment> create(
      Provider<StoreDetailsPresenter> mPresenterProvider) {
    return new StoreDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailsFragment instance) {
    // Calls get on the Provider for every injection; whether that returns a new or a shared
    // presenter depends on how the Provider was bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
