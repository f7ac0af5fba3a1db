/*
 * Dagger members injector for BodyCutActivity. It keeps a BodyCutPresenter provider and, on
 * injectMembers, passes the activity and one provided presenter to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.BodyCutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyCutActivity_MembersInjector implements MembersInjector<BodyCutActivity> {
  private final Provider<BodyCutPresenter> mPresenterProvider;

  public BodyCutActivity_MembersInjector(Provider<BodyCutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BodyCutActivity> create(
      Provider<BodyCutPresenter> mPresenterProvider) {
    return new BodyCutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BodyCutActivity instance) {
    // Every call asks the provider again, so the provider's scope decides whether presenters are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
