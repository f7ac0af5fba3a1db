/*
 * Supplies RelationManagerActivity with its presenter: it holds a provider, and each injectMembers
 * call takes one presenter from it and stores it through the BaseActivity presenter injection
 * helper. create is a static factory that does the same as the constructor.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.RelationManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationManagerActivity_MembersInjector implements MembersInjector<RelationManagerActivity> {
  private final Provider<RelationManagerPresenter> mPresenterProvider;

  public RelationManagerActivity_MembersInjector(
      Provider<RelationManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelationManagerActivity> create(
      Provider<RelationManagerPresenter> mPresenterProvider) {
    return new RelationManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RelationManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
