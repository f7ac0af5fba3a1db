/*
 * Dagger members injector for AgreementActivity. It holds an AgreementPresenter provider, and
 * injectMembers hands the activity plus one presenter from that provider to the shared
 * BaseActivity_MembersInjector.injectMPresenter helper.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.AgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementActivity_MembersInjector implements MembersInjector<AgreementActivity> {
  private final Provider<AgreementPresenter> mPresenterProvider;

  public AgreementActivity_MembersInjector(Provider<AgreementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<AgreementPresenter> mPresenterProvider) {
    return new AgreementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on the
    // provider, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
