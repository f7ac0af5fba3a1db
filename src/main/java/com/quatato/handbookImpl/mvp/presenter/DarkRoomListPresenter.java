/*
 * Loads a paged black list for one list type and hands each page, or a failure marker, to the
 * fragment's view. The model request goes through RxHelper.observableIO2Main and an
 * ErrorHandleSubscriberHelper, and its success or errorMessage callback reports to mRootView. The
 * page field carries the position between calls.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.DarkRoomListContract;
import com.quatato.handbookImpl.mvp.model.entity.response.DarkRoomDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DarkRoomListPresenter extends BasePresenter<DarkRoomListContract.Model, DarkRoomListContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page to request: 1 at start, reset to 1 by a refresh, and raised by one after each
     * successful load.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public DarkRoomListPresenter(DarkRoomListContract.Model model, DarkRoomListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //黑名单
    public void getBlackList(int type, boolean isRefresh) {
        // Example: a refresh asks for page 1 and success leaves page at 2, so the next call
        // without a refresh asks for page 2.
        if (isRefresh) page = 1;
        mModel.getBlackList(type, page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<List<DarkRoomDto>>(mErrorHandler, new TypeToken<List<DarkRoomDto>>() {
        }.getType()) {
            @Override
            public void success(List<DarkRoomDto> data) {
                mRootView.blackList(data, isRefresh, false);
                // Only success advances the page, so after a failed load the next call asks for
                // the same page again.
                page += 1;
            }

            @Override
            public void errorMessage(String message) {
                super.errorMessage(message);
                // The base handling runs first, then the view gets a null list, the caller's
                // isRefresh and the flag true.
                mRootView.blackList(null, isRefresh, true);
            }
        });
    }

}
