/*
 * Supplies a FansActivity with its presenter. injectMembers takes a FansPresenter from the
 * provider given at construction and passes it to the base-activity injector, which sets
 * mPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.FansPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansActivity_MembersInjector implements MembersInjector<FansActivity> {
  private final Provider<FansPresenter> mPresenterProvider;

  public FansActivity_MembersInjector(Provider<FansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansActivity> create(Provider<FansPresenter> mPresenterProvider) {
    return new FansActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansActivity instance) {
    // Asks the provider on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
