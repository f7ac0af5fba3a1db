/*
 * Gives a MessageListFragment its presenter. Each injectMembers call asks the provider passed at
 * construction for a presenter and stores it through the base fragment's injector helper.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.MessageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
    private final Provider<MessageListPresenter> mPresenterProvider;

    public MessageListFragment_MembersInjector(
            Provider<MessageListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory with the same effect as calling the constructor.
     */
    public static MembersInjector<MessageListFragment> create(
            Provider<MessageListPresenter> mPresenterProvider) {
        return new MessageListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
