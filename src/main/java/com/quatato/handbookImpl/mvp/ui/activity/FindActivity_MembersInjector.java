/*
 * Supplies a FindActivity with its presenter. injectMembers takes a FindPresenter from the
 * provider given at construction and passes it to the base-activity injector, which sets
 * mPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindActivity_MembersInjector implements MembersInjector<FindActivity> {
  private final Provider<FindPresenter> mPresenterProvider;

  public FindActivity_MembersInjector(Provider<FindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindActivity> create(Provider<FindPresenter> mPresenterProvider) {
    return new FindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindActivity instance) {
    // Asks the provider on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
