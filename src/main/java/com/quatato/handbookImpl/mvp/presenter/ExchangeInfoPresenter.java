/*
 * Connects the exchange details screen's model and view through BasePresenter, with one instance
 * per activity component. Dagger creates it through the constructor and then injects the four
 * fields. onDestroy lets the base class tear down before it nulls them.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.mvp.contract.ExchangeInfoContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the exchange item details; the screen shows the item it is given and asks the
 * server nothing.
 */
@ActivityScope
public class ExchangeInfoPresenter extends BasePresenter<ExchangeInfoContract.Model, ExchangeInfoContract.View> {

    /**
     * Field injection happens only after the constructor has run, so none of these fields is set
     * while it runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ExchangeInfoPresenter(ExchangeInfoContract.Model model, ExchangeInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first. The fields are then cleared in a different order from
        // their declaration, which makes no difference here because each assignment stands alone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
