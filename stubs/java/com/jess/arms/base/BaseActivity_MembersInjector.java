// Stand-in for MVPArms' Dagger-generated BaseActivity_MembersInjector, called by the app's checked-in injectors.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Injects BaseActivity's mPresenter field.
 */
public final class BaseActivity_MembersInjector {
    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
