/*
 * Runs an activity's VIP flow: listing goods, placing an order from a VipPayParam, refreshing the
 * current user, and calling a quit-count trigger. Each method composes a model observable with
 * RxHelper.observableIO2Main and the view, then subscribes an ErrorHandleSubscriberHelper that
 * passes the decoded result to one view callback. The presenter keeps no paging or other state
 * apart from the injected fields, which onDestroy clears. The only shared state it touches is the
 * AppConstant instance that getUserInfo updates.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.VipContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipPresenter extends BasePresenter<VipContract.Model, VipContract.View> {

    /**
     * Injected dependencies, set to null in onDestroy after the base teardown.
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
    public VipPresenter(VipContract.Model model, VipContract.View rootView) {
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

    public void goodsList() {
        // Only success is handled, so goodsList on the view runs only when the list arrives.
        mModel.goodsList()
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<VipGoodsDo>>(mErrorHandler,new TypeToken<List<VipGoodsDo>>() {}.getType()) {
                    @Override
                    public void success(List<VipGoodsDo> list) {
                        mRootView.goodsList(list);
                    }
                });
    }

    public void userOrder(VipPayParam param) {
        // param is handed to the model as given; the VipOrderSuccessDto result goes to
        // orderSuccess, and a failure never calls it.
        mModel.userOrder(param)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VipOrderSuccessDto>(mErrorHandler,new TypeToken<VipOrderSuccessDto>() {}.getType()) {
                    @Override
                    public void success(VipOrderSuccessDto list) {
                        mRootView.orderSuccess(list);
                    }
                });
    }

    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserInfoDo>(mErrorHandler,new TypeToken<UserInfoDo>() {}.getType()) {
                    @Override
                    public void success(UserInfoDo user) {
                        // The user is stored in the shared AppConstant instance before the view is
                        // told, so code that reads AppConstant during refreshUserInfo already sees
                        // the new user.
                        AppConstant.getInstance().setUserInfo(user);
                        mRootView.refreshUserInfo(user);
                    }
                });
    }

    public void quitCountTrigger() {
        // quitTrigger is called on both outcomes, with the decoded VipGoodsDo on success and null
        // on failure.
        mModel.quitCountTrigger()
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VipGoodsDo>(mErrorHandler,new TypeToken<VipGoodsDo>() {}.getType()) {
                    @Override
                    public void success(VipGoodsDo goods) {
                        mRootView.quitTrigger(goods);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // Null here means the request failed, so quitTrigger must accept a null
                        // argument.
                        mRootView.quitTrigger(null);
                    }
                });
    }

}
