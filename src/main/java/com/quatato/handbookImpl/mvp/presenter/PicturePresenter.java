/*
 * Connects the photo grid fragment's model and view through BasePresenter. Because of
 * FragmentScope, there is one presenter per fragment component rather than per activity. Dagger
 * constructs it and then injects the four fields, and onDestroy clears them after the base
 * teardown.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.PictureContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the photo grid fragment; the photos are read from the device in the view.
 */
@FragmentScope
public class PicturePresenter extends BasePresenter<PictureContract.Model, PictureContract.View> {
    /**
     * These fields are injected only after the constructor, so they are still null while it runs.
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
    public PicturePresenter(PictureContract.Model model, PictureContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class goes first. The injected references are then released, so the presenter
        // keeps none of them once the fragment is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
