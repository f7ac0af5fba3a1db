/*
 * Supplies SceneChangeActivity with its presenter: each injectMembers call takes one presenter
 * from the held provider and stores it through the BaseActivity presenter injection helper. create
 * is a static factory equivalent to the constructor.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.SceneChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneChangeActivity_MembersInjector implements MembersInjector<SceneChangeActivity> {
  private final Provider<SceneChangePresenter> mPresenterProvider;

  public SceneChangeActivity_MembersInjector(Provider<SceneChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneChangeActivity> create(
      Provider<SceneChangePresenter> mPresenterProvider) {
    return new SceneChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneChangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
