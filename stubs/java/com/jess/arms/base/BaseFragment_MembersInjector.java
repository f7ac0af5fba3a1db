// Stand-in for MVPArms' Dagger-generated BaseFragment_MembersInjector, called by the app's checked-in injectors.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Injects BaseFragment's mPresenter field.
 */
public final class BaseFragment_MembersInjector {
    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
