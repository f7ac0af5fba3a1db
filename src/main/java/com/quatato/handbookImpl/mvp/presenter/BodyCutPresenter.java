/*
 * Joins the body-cut screen's model and view through BasePresenter. Dagger builds the presenter
 * with the constructor, one per activity scope, then sets the four fields below, and onDestroy
 * releases them after the base class has finished its teardown.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.BodyCutContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the body-cut screen; the image is downloaded and shown by the view, so there is no
 * request here.
 */
@ActivityScope
public class BodyCutPresenter extends BasePresenter<BodyCutContract.Model, BodyCutContract.View> {
    /**
     * These fields are injected after construction, so they are still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BodyCutPresenter(BodyCutContract.Model model, BodyCutContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first. The four references are then set to null, so nothing
        // the component supplied stays reachable from this presenter.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
