/*
 * Injects the fragment's presenter: each injectMembers call takes a value from the provider and
 * stores it in the fragment's mPresenter through the base fragment's injector.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quatato.handbookImpl.mvp.presenter.StarDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StarDetailsFragment_MembersInjector implements MembersInjector<StarDetailsFragment> {
    private final Provider<StarDetailsPresenter> mPresenterProvider;

    public StarDetailsFragment_MembersInjector(Provider<StarDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StarDetailsFragment> create(Provider<StarDetailsPresenter> mPresenterProvider) {
        return new StarDetailsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StarDetailsFragment instance) {
        // Whether this returns a new or a shared presenter depends on how the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
