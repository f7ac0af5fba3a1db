/*
 * Dagger members injector for RelationInfoActivity. It keeps a provider for the presenter, and
 * each injectMembers call takes one instance from that provider and stores it in the activity's
 * mPresenter through the base activity's injector.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.RelationInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationInfoActivity_MembersInjector implements MembersInjector<RelationInfoActivity> {
  private final Provider<RelationInfoPresenter> mPresenterProvider;

  public RelationInfoActivity_MembersInjector(Provider<RelationInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelationInfoActivity> create(
      Provider<RelationInfoPresenter> mPresenterProvider) {
    return new RelationInfoActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(RelationInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
