/*
 * Gives a DarkRoomListFragment its presenter. Each injectMembers call asks the provider passed at
 * construction for a presenter and stores it in the fragment through the base fragment's injector
 * helper.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.DarkRoomListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DarkRoomListFragment_MembersInjector
        implements MembersInjector<DarkRoomListFragment> {
    private final Provider<DarkRoomListPresenter> mPresenterProvider;

    public DarkRoomListFragment_MembersInjector(
            Provider<DarkRoomListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory with the same effect as calling the constructor.
     */
    public static MembersInjector<DarkRoomListFragment> create(
            Provider<DarkRoomListPresenter> mPresenterProvider) {
        return new DarkRoomListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DarkRoomListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
