/*
 * Supplies a HeadFrameActivity with its presenter. Each injectMembers call draws one presenter
 * from the stored provider and hands it to the base-activity injector, which sets the activity's
 * mPresenter field.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.HeadFramePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadFrameActivity_MembersInjector implements MembersInjector<HeadFrameActivity> {
  private final Provider<HeadFramePresenter> mPresenterProvider;

  public HeadFrameActivity_MembersInjector(Provider<HeadFramePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static MembersInjector<HeadFrameActivity> create(
      Provider<HeadFramePresenter> mPresenterProvider) {
    return new HeadFrameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadFrameActivity instance) {
    // Called once per activity instance being injected, and it draws from the provider each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
