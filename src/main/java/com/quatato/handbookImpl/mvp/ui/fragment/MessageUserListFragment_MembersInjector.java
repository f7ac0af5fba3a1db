/*
 * Gives MessageUserListFragment its presenter. The factory and the constructor only keep a
 * Provider, and each injectMembers call takes one presenter from it and sets it on the fragment
 * through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.MessageUserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageUserListFragment_MembersInjector
    implements MembersInjector<MessageUserListFragment> {
  private final Provider<MessageUserListPresenter> mPresenterProvider;

  public MessageUserListFragment_MembersInjector(
      Provider<MessageUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageUserListFragment> create(
      Provider<MessageUserListPresenter> mPresenterProvider) {
    return new MessageUserListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageUserListFragment instance) {
    // The provider is read on every injection, and it alone decides whether the presenter is new
    // or shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
