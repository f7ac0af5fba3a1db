/*
 * Backs a fans list screen: it loads a user's fans page by page and follows or unfollows single
 * users from that list. Each action sends a model request through RxHelper.observableIO2Main and
 * an ErrorHandleSubscriberHelper typed for its reply, and the success callback reports to
 * mRootView. The page counter used by fansList is the only state kept between calls; follow and
 * removeFollow do not touch it.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.FansContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FansPresenter extends BasePresenter<FansContract.Model, FansContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next fans page; reset to 1 by a refresh.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public FansPresenter(FansContract.Model model, FansContract.View rootView) {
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

    public void fansList(int userId, boolean isRefresh) {
        if (isRefresh) page = 1;
        // The model takes page, pageSize and then userId; a refresh restarts at page 1, while a
        // call without a refresh continues the count whatever userId is passed.
        mModel.fansList(page, pageSize, userId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FindResultDo>>(mErrorHandler, new TypeToken<List<FindResultDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<FindResultDo> list) {
                        mRootView.fansList(list, isRefresh,false);
                        // Advanced only on success, so after an error the next call retries the
                        // same page.
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // The base handling runs first, then a null list and the failure flag true
                        // go to the view.
                        mRootView.fansList(null, isRefresh,true);
                    }
                });
    }

    public void follow(int userId, int position) {
        // Only userId is sent; position is handed back unchanged to followSuccess.
        mModel.follow(userId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String dto) {
                        // A short toast confirms the follow before the view updates the entry at
                        // position.
                        ToastUtils.showShort("关注成功");
                        mRootView.followSuccess(position);
                    }
                });
    }

    public void removeFollow(int userId, int position) {
        // Unlike follow, the model takes a list of ids here, so the single userId is wrapped in a
        // one-element list.
        mModel.removeFollow(Arrays.asList(userId)).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String dto) {
                        ToastUtils.showShort("取消关注成功");
                        // Neither follow call overrides errorMessage, so a failure gets only the
                        // helper's base handling and the view callback is skipped.
                        mRootView.removeFollowSuccess(position);
                    }
                });
    }
}
