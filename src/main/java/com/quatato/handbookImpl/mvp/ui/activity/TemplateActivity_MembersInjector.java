/*
 * Gives TemplateActivity its presenter through Dagger: create wraps a presenter provider, and
 * injectMembers takes one presenter from that provider and hands it to the base activity's
 * presenter injection.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public TemplateActivity_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateActivity> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new TemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {
    // get is called on every injection; whether it returns a shared instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
