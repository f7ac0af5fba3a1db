/*
 * Fetches the reward users for one rank type and hands their reward list to the view. The single
 * request, getRewardUser, runs on IO and delivers on main through RxHelper. The presenter keeps no
 * paging or other state between calls.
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
import com.quatato.handbookImpl.mvp.contract.RankContract;
import com.quatato.handbookImpl.mvp.model.entity.response.RankRewardUsersDto;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RankPresenter extends BasePresenter<RankContract.Model, RankContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public RankPresenter(RankContract.Model model, RankContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getRewardUser(int rankType) {
        mModel.getRewardUser( rankType)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<RankRewardUsersDto>(mErrorHandler, new TypeToken<RankRewardUsersDto>() {
                }.getType()) {
                    @Override
                    public void success(RankRewardUsersDto data) {
                        // rankType is passed back with the list so the view knows which rank type
                        // the result belongs to.
                        mRootView.rewardList(data.getRewardList(), rankType);
                    }
                });
    }
}
