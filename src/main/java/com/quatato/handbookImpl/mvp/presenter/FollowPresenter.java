/*
 * Runs a paged list of followed users and the follow and unfollow actions for one view. Each
 * public method sends a model request through RxHelper.observableIO2Main and subscribes with an
 * ErrorHandleSubscriberHelper that is given the Gson type of the result. Results then go to a
 * matching view callback. The position argument is never sent to the model; it is handed back
 * untouched so the view can update that row. The page field is state shared between successive
 * watchList calls.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.FollowContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FollowPresenter extends BasePresenter<FollowContract.Model, FollowContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FollowPresenter(FollowContract.Model model, FollowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Next page that watchList asks for. It starts at 1, a refresh resets it to 1, and it moves
     * forward only in the success callback.
     */
    int page = 1;
    int pageSize = 20;

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected helpers are dropped so the presenter stops
        // holding them after teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Example: a refresh loads page 1 and leaves page at 2, so the next non-refresh call loads
     * page 2. A failed load leaves page unchanged, so a retry asks for the same page, and the view
     * gets a null list with the error flag true.
     */
    public void watchList(int userId, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        mModel.watchList(page, pageSize, userId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FindResultDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<FindResultDo>>() {
                }.getType()) {

                    @Override
                    public void success(List<FindResultDo> list) {
                        mRootView.followList(list, isRefresh, false);
                        page++;

                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.followList(null, isRefresh, true);

                    }
                });
    }

    public void follow(int userId, int position) {
        mModel.follow(userId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String dto) {

                        ToastUtils.showShort("关注成功");
                        mRootView.followSuccess(position);
                    }
                });

    }

    public void removeFollow(int id,int position) {
        // Arrays.asList boxes the single int into a one-element List<Integer>, the form the
        // model's removeFollow takes.
        mModel.removeFollow(Arrays.asList(id)).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String dto) {

                        ToastUtils.showShort("取消关注成功");
                        mRootView.removeFollowSuccess(position);
                    }
                });

    }
}
