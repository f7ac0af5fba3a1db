/*
 * Loads a paged rank list for a given rank type and the current user's own rank, and follows or
 * unfollows listed users. Each method sends one model request, composed by RxHelper to run on IO
 * and deliver on main, and forwards the result to the view. Only getRankList keeps state: a page
 * counter that starts at 1 and advances after each successful load of up to 50 items.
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
import com.quatato.handbookImpl.mvp.contract.RankListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankSelfDo;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class RankListPresenter extends BasePresenter<RankListContract.Model, RankListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The next page to request. It is reset to 1 only on refresh and is not tied to a rank type,
     * so loading another type without isRefresh continues from the current page number.
     */
    int page = 1;
    int pageSize = 50;

    @Inject
    public RankListPresenter(RankListContract.Model model, RankListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * With isRefresh false the next page is requested; for example, after two successful loads
     * page is 3.
     */
    public void getRankList(int rankType,boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        mModel.getRankList(rankType,page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<RankItemDo>>(mErrorHandler, new TypeToken<List<RankItemDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<RankItemDo> data) {
                        mRootView.rankList(data, isRefresh, false);
                        page++;
                    }

                    // On failure the view still gets a call, with null data and the error flag
                    // set, and page is not advanced, so a retry fetches the same page.
                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.rankList(null, isRefresh, true);
                    }
                });
    }

    public void getSelfRank(int rankType) {
        mModel.getSelfRank(rankType)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<RankSelfDo>(mErrorHandler, new TypeToken<RankSelfDo>() {
                }.getType()) {
                    @Override
                    public void success(RankSelfDo data) {
                        mRootView.selfRank(data);
                    }
                });
    }

    /**
     * position is not sent to the server; it is handed back so the view can update the matching
     * row.
     */
    public void follow(int userId, int position) {
        mModel.follow(userId)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String dto) {
                        ToastUtils.showShort("关注成功");
                        mRootView.followSuccess(position);
                    }
                });
    }

    public void removeFollow(int id, int position) {
        // The model takes a list of ids, so the single id is wrapped in a one-element list.
        mModel.removeFollow(Arrays.asList(id))
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String dto) {
                        ToastUtils.showShort("取消关注成功");
                        mRootView.removeFollowSuccess(position);
                    }
                });
    }
}
