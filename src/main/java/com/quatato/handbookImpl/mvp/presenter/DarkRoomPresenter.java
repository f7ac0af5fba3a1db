/*
 * Connects the dark-room host screen's model and view through BasePresenter, with one instance per
 * activity scope. Dagger calls the constructor and then fills the four injected fields. onDestroy
 * lets the base class finish first and then clears those fields.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.DarkRoomContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the dark-room host screen; its lists load in DarkRoomListPresenter.
 */
@ActivityScope
public class DarkRoomPresenter extends BasePresenter<DarkRoomContract.Model, DarkRoomContract.View> {
    /**
     * Set by member injection once the constructor has returned, so the constructor cannot use
     * them.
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
    public DarkRoomPresenter(DarkRoomContract.Model model, DarkRoomContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, all four injected references are dropped, so the destroyed
        // presenter keeps none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
