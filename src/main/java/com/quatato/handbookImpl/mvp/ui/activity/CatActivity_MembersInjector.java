/*
 * Dagger members injector for CatActivity. It wraps a CatPresenter provider, and injectMembers
 * passes the activity and one presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.CatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatActivity_MembersInjector implements MembersInjector<CatActivity> {
  private final Provider<CatPresenter> mPresenterProvider;

  public CatActivity_MembersInjector(Provider<CatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CatActivity> create(Provider<CatPresenter> mPresenterProvider) {
    return new CatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CatActivity instance) {
    // get() is called once per injection, and the provider's binding decides whether the presenter
    // is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
