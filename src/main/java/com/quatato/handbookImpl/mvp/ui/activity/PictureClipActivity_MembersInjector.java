/*
 * Gives a PictureClipActivity its presenter. It holds a Provider, and each injectMembers call
 * takes one presenter from that Provider and passes it to the base activity's injector, which sets
 * the mPresenter field. create is a static factory that does the same as the constructor.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.PictureClipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureClipActivity_MembersInjector implements MembersInjector<PictureClipActivity> {
    private final Provider<PictureClipPresenter> mPresenterProvider;

    public PictureClipActivity_MembersInjector(Provider<PictureClipPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PictureClipActivity> create(Provider<PictureClipPresenter> mPresenterProvider) {
        return new PictureClipActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PictureClipActivity instance) {
        // A presenter is requested on every injection, so whether a new instance is created each
        // time depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
