/*
 * Dagger members injector that hands PicturePickerActivity a presenter taken from the supplied
 * provider, storing it through the base activity's mPresenter injector.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.PicturePickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PicturePickerActivity_MembersInjector implements MembersInjector<PicturePickerActivity>  {
  private final Provider<PicturePickerPresenter> mPresenterProvider;

  public PicturePickerActivity_MembersInjector(
      Provider<PicturePickerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PicturePickerActivity> create(
      Provider<PicturePickerPresenter> mPresenterProvider) {
    return new PicturePickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PicturePickerActivity instance) {
    // Fetches a presenter from the provider on every injection and assigns it through the
    // base-class helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
