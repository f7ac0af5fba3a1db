/*
 * Loads and changes medal data for an achievements screen. Two calls fetch List<Long> results, one
 * for all medals and one for unlocked medals, and pass them unchanged to the view. The third sends
 * a MedalParam and only reports completion. Each request follows the same path: model observable,
 * then RxHelper.observableIO2Main with the view, then an ErrorHandleSubscriberHelper built with a
 * Gson TypeToken describing the payload it should parse.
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
import com.quatato.handbookImpl.mvp.contract.AchievementContract;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AchievementPresenter extends BasePresenter<AchievementContract.Model, AchievementContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AchievementPresenter(AchievementContract.Model model, AchievementContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these fields after teardown means any request started later passes a null error
        // handler into its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**勋章列表*/
    public void medalList() {
        mModel.medalList()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler,
                        new TypeToken<List<Long>>() {
                        }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        mRootView.medalListSuccess(dto);
                    }
                });
    }

    /**获取已解锁的勋章*/
    public void getUnlockMedal() {
        mModel.getUnlockMedal()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler,
                        new TypeToken<List<Long>>() {
                        }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        // The list goes to the view exactly as it arrived, with no filtering or
                        // merging with the full medal list from medalList.
                        mRootView.unlockMedalSuccess(dto);
                    }
                });
    }

    /**装备勋章使用*/
    public void equipMedal(MedalParam p) {
        // The String response is discarded. changSuccess carries no data, so the view gets no
        // updated medal state from this call and needs a separate request if it wants one.
        mModel.equipMedal(p)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.changSuccess();
                    }
                });
    }
}
