/*
 * Loads and updates the current user's profile data for a fragment: extension info, relation list
 * and today's visitor info. It also sends user info changes. Extension info and the relation list
 * are written into the AppConstant singleton before the view gets them, so other code reading
 * AppConstant sees the latest values. The relation loader also handles failure: it pushes empty
 * lists to both the view and the singleton, so this call never leaves null there.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.CatContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CatPresenter extends BasePresenter<CatContract.Model, CatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CatPresenter(CatContract.Model model, CatContract.View rootView) {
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

    /**获取用户扩展信息*/
    public void getExtInfo() {
        mModel.getExtInfo()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserExtInfo>(mErrorHandler,
                        new TypeToken<UserExtInfo>() {
                        }.getType()) {
                    @Override
                    public void success(UserExtInfo data) {
                        // The singleton is updated before the view callback, so code run from
                        // userExtInfo that reads AppConstant already sees the new data.
                        AppConstant.getInstance().setUserExtInfo(data);
                        mRootView.userExtInfo(data);
                    }
                });
    }

    public void getRelationList(int uId) {
        mModel.getRelationList(uId)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<RelationDo>>(mErrorHandler,
                        new TypeToken<List<RelationDo>>() {
                        }.getType()) {
                    @Override
                    public void success(List<RelationDo> list) {
                        // On success the same list instance is stored in AppConstant and given to
                        // the view, so a change made through either reference is visible through
                        // the other.
                        AppConstant.getInstance().setRelationList(list);
                        mRootView.relationList(list);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // On failure the view and the singleton each get their own new empty list
                        // rather than a shared one. Any relation list stored earlier in
                        // AppConstant is replaced.
                        mRootView.relationList(new ArrayList<RelationDo>());
                        AppConstant.getInstance().setRelationList(new ArrayList<RelationDo>());
                    }
                });
    }

    public void userVisitorTodayInfo(int id) {
        // The id is passed through unchanged and the TodayVisitorDto goes straight to the view.
        // Nothing is cached, and failures are left to the helper.
        mModel.userVisitorTodayInfo(id)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<TodayVisitorDto>(mErrorHandler,
                        new TypeToken<TodayVisitorDto>() {
                        }.getType()) {
                    @Override
                    public void success(TodayVisitorDto data) {
                        mRootView.todayVisitor(data);
                    }
                });
    }

    /**修改用户信息*/
    public void uploadUserInfo(UpdateInfoParam p) {
        // This does not refresh the extension info held in AppConstant. Another getExtInfo call is
        // needed for that copy to reflect the change.
        mModel.uploadUserInfo(p)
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
