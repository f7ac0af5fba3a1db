/*
 * Dagger members injector that gives PictureSelectActivity a presenter taken from the supplied
 * provider, assigning it through the base activity's mPresenter injector.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.PictureSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PictureSelectActivity_MembersInjector implements MembersInjector<PictureSelectActivity>  {
  private final Provider<PictureSelectPresenter> mPresenterProvider;

  public PictureSelectActivity_MembersInjector(
      Provider<PictureSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PictureSelectActivity> create(
      Provider<PictureSelectPresenter> mPresenterProvider) {
    return new PictureSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PictureSelectActivity instance) {
    // A presenter is obtained from the provider each time injection runs and is stored via the
    // base-class helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
