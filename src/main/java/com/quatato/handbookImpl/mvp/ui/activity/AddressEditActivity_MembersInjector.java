/*
 * Dagger members injector for AddressEditActivity. It keeps one provider of AddressEditPresenter,
 * and each injectMembers call takes a presenter from that provider and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.AddressEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private final Provider<AddressEditPresenter> mPresenterProvider;

  public AddressEditActivity_MembersInjector(Provider<AddressEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressEditActivity> create(
      Provider<AddressEditPresenter> mPresenterProvider) {
    return new AddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    // The provider is asked once per call, so the binding's scope decides whether separate
    // activities share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
