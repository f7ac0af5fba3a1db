// Stand-in for MVPArms' BaseActivity: runs the injection, layout, view-binding and data hooks in onCreate.
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's MVP activities. onCreate runs, in this order: setupActivityComponent (which
 * injects mPresenter), EventBus registration, setContentView(initView(..)) when the layout id is
 * not 0, ButterKnife binding, initToolbar, initData. onDestroy unbinds the views, unregisters from
 * EventBus and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((BaseApplication) getApplication()).getAppComponent());
        // Registers every activity; MVPArms registers only when useEventBus() returns true.
        EventBus.getDefault().register(this);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initToolbar();
        initData(savedInstanceState);
    }

    /**
     * Builds the screen's Dagger component from the application component and injects this
     * activity.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * Returns the layout of the screen, or 0 when the activity sets its content itself.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * Fills the screen; runs after the views are bound and the toolbar is set up.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Sets up the toolbar of the layout; runs after the layout is set and before initData.
     */
    protected void initToolbar() {
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
