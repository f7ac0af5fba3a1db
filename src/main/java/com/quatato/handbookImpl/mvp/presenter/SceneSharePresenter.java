package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.SceneShareContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the scene share screen. The contract has no requests, so it only holds the
 * injected references until the activity is destroyed.
 */
@ActivityScope
public class SceneSharePresenter extends BasePresenter<SceneShareContract.Model, SceneShareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SceneSharePresenter(SceneShareContract.Model model, SceneShareContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; clearing the fields afterwards keeps the error handler, app
        // manager, loader and application from being held past the screen.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
