package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.FreeCutContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the free cut screen; the cut is drawn and saved by the view (CutView), so there is no
 * request here.
 */
@ActivityScope
public class FreeCutPresenter extends BasePresenter<FreeCutContract.Model, FreeCutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FreeCutPresenter(FreeCutContract.Model model, FreeCutContract.View rootView) {
        // Built by Dagger with the component's model binding and the view from the builder, one
        // per activity scope.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Injected references are cleared after the base cleanup, so none is usable once the
        // screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
