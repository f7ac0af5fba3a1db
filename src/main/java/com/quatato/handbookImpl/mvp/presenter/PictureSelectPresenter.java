/*
 * Presenter for the picked-photos screen that adds no requests of its own. Dagger builds it with
 * the screen's model and view and fills four framework references by member injection. onDestroy
 * runs the base teardown before it drops those references.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.PictureSelectContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the picked-photos screen; compression runs in the view.
 */
@ActivityScope
public class PictureSelectPresenter extends BasePresenter<PictureSelectContract.Model, PictureSelectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PictureSelectPresenter(PictureSelectContract.Model model, PictureSelectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the finished presenter keeps no hold on the
        // application or manager objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
