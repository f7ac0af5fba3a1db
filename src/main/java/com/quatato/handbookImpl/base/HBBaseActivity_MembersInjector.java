/*
 * Dagger members injector for HBBaseActivity: each injectMembers call takes a presenter from the
 * provider and sets it through the base activity's injector.
 */
package com.quatato.handbookImpl.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HBBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public HBBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the presenter provider in a new injector.
   */
  public static <P extends IPresenter> MembersInjector<HBBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new HBBaseActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HBBaseActivity<P> instance) {
    // The provider is queried on every injection; whether this yields a new presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
