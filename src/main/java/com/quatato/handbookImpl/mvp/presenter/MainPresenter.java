/*
 * Drives the main screen. It checks the stored login token, loads channel, task, user,
 * announcement, medal, head-frame, sale, ad, message and scene data, and places VIP orders. Each
 * method subscribes an ErrorHandleSubscriberHelper to a model Observable composed with
 * RxHelper.observableIO2Main, passing true or false as the first flag, and forwards the result to
 * MainContract.View. Many results are also cached on the AppConstant singleton before the view is
 * told, which makes them state shared with other code. The medal and head-frame config calls chain
 * into the unlocked-list requests only when AppConstant reports a login at the moment the config
 * arrives, so their outcome depends on the login flag that verifyToken sets.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.contract.MainContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipReceiveDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipTriggerDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.GongGaoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageCountDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.XiaoQiWordsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AppUserLoginDto;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipSaleDto;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Set by field injection after the constructor runs. mApplication supplies the context passed
     * to onLoginSuccess, and all four fields are cleared in onDestroy.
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
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void verifyToken() {
        String token = SPUtils.getInstance().getString("token_key");
        // With no stored token there is nothing to verify. The user is marked logged out and the
        // view gets loginCallback at once, with no network call.
        if (StringUtils.isEmpty(token)) {
            AppConstant.getInstance().setLogin(false);
            mRootView.loginCallback();
            return;
        }
        mModel.verifyToken(token)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<AppUserLoginDto>(mErrorHandler, new com.google.gson.reflect.TypeToken<AppUserLoginDto>() {
                }.getType()) {
                    @Override
                    public void success(AppUserLoginDto data) {
                        Log.d(TAG, "success: token verified");
                        // Login state is recorded on AppConstant before loginCallback, so the view
                        // already sees the logged-in state when it reacts.
                        AppConstant.getInstance().onLoginSuccess(mApplication.getApplicationContext(), data);
                        mRootView.loginCallback();
                    }

                    @Override
                    public void errorMessage(String msg) {
                        // The base error handling still runs first. Then the login flag is cleared
                        // and loginCallback fires, so the view is called back on the empty-token,
                        // success and error paths alike.
                        super.errorMessage(msg);
                        AppConstant.getInstance().setLogin(false);
                        mRootView.loginCallback();
                    }
                });
    }

    public void queryChannel() {
        mModel.queryChannel()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<ChannelDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<ChannelDo>() {
                }.getType()) {
                    @Override
                    public void success(ChannelDo data) {
                        // The channel is cached on AppConstant before the view initialises from
                        // the same object.
                        AppConstant.getInstance().setChannelInfo(data);
                        mRootView.initChannel(data);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        // There is no super call here, so this failure only writes a log line and
                        // the view gets no callback.
                        Log.e("xxx", "query channel error");
                    }
                });
    }

    public void taskAllList(boolean isOpenPopup) {
        // The constant 3 is sent to the model and passed again to taskList alongside the returned
        // list.
        mModel.taskAllList(3)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<TaskDto>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<TaskDto>>() {
                }.getType()) {
                    @Override
                    public void success(List<TaskDto> data) {
                        // The list is cached whichever branch follows. When isOpenPopup is false
                        // the view is skipped, and the sign popup is set up through
                        // HomePopupHelper instead.
                        AppConstant.getInstance().setTaskList(data);
                        if (isOpenPopup) {
                            mRootView.taskList(data, 3);
                        } else {
                            HomePopupHelper.getInstance().initSignPopup();
                        }
                    }
                });
    }

    public void getExtInfo() {
        this.mModel.getExtInfo()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserExtInfo>(mErrorHandler, new com.google.gson.reflect.TypeToken<UserExtInfo>() {
                }.getType()) {
                    @Override
                    public void success(UserExtInfo data) {
                        // The extension info is stored globally first, then pushed to the view to
                        // refresh.
                        AppConstant.getInstance().setUserExtInfo(data);
                        mRootView.refreshExtInfo(data);
                    }
                });
    }

    public void getXiaoQiWords() {
        // This call passes false as the first flag to observableIO2Main. So do the free-VIP,
        // announcement, medal-config, head-config and sale-offer calls; every other method passes
        // true.
        mModel.getXiaoQiWords()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<XiaoQiWordsDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<XiaoQiWordsDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<XiaoQiWordsDo> data) {
                        mRootView.getXiaoQiWordsSuccess(data);
                    }
                });

    }

    public void showFreeVipTrigger() {
        mModel.showFreeVipTrigger()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<FreeVipTriggerDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<FreeVipTriggerDo>() {
                }.getType()) {
                    @Override
                    public void success(FreeVipTriggerDo data) {
                        // The free-VIP trigger and receive calls forward their result objects
                        // unchanged, with no caching, and the view decides what to show.
                        mRootView.freeVipTrigger(data);
                    }

                });
    }

    public void getFreeVip() {
        mModel.getFreeVip()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<FreeVipReceiveDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<FreeVipReceiveDo>() {
                }.getType()) {
                    @Override
                    public void success(FreeVipReceiveDo data) {
                        mRootView.freeVipReceive(data);
                    }

                });
    }

    public void getGGList() {
        mModel.getGGList()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<GongGaoDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<GongGaoDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<GongGaoDo> data) {
                        // Announcements go straight to the view without being stored on
                        // AppConstant.
                        mRootView.gonggao(data);
                    }

                });
    }

    public void getMedalConfig() {
        mModel.getMedalConfig()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<MedalDto>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<MedalDto>>() {
                }.getType()) {
                    @Override
                    public void success(List<MedalDto> data) {
                        // The config is cached first so it is already in place when the unlocked
                        // medal list arrives. For a logged-out user the chain stops here and
                        // getUnlockMedal is never requested.
                        AppConstant.getInstance().setMedalConfig(data);
                        if (AppConstant.getInstance().isLogin()) {
                            getUnlockMedal();
                        }
                    }
                });
    }

    public void getUnlockMedal() {
        // This is reached from getMedalConfig after its login check, but it is public and can also
        // be called directly; it passes true rather than false as the flag.
        mModel.getUnlockMedal()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<Long>>() {
                }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        mRootView.unlockMedalSuccess(dto);
                    }
                });
    }

    public void getHeadConfigList() {
        mModel.headConfigList()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HeadFrameDto>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<HeadFrameDto>>() {
                }.getType()) {
                    @Override
                    public void success(List<HeadFrameDto> data) {
                        // This follows the medal pattern: store the config, let the view refresh
                        // from it, then fetch unlocked frames only if the user is logged in.
                        AppConstant.getInstance().setHeadFrameConfig(data);
                        mRootView.refreshHeadConfig();
                        if (AppConstant.getInstance().isLogin()) {
                            getUnlockHeadFrame();
                        }
                    }
                });
    }

    public void getUnlockHeadFrame() {
        mModel.getUnlockHeadFrame()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<Long>>() {
                }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        // Unlocked frame ids go to unlockHeadFrameSuccess. By this point the
                        // config they refer to has already been stored by getHeadConfigList.
                        mRootView.unlockHeadFrameSuccess(dto);
                    }
                });
    }

    public void getSaleOffer() {
        mModel.getSaleOffer()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VipSaleDto>(mErrorHandler, new com.google.gson.reflect.TypeToken<VipSaleDto>() {
                }.getType()) {
                    @Override
                    public void success(VipSaleDto data) {
                        // The offer is cached on AppConstant as well as shown.
                        AppConstant.getInstance().setSpecialOfferVo(data);
                        mRootView.showSalePopup(data);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // On failure the view still gets showSalePopup, but with null, so its
                        // implementation has to accept a missing offer.
                        mRootView.showSalePopup(null);
                    }
                });
    }

    public void userOrder(VipPayParam param) {
        mModel.userOrder(param)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VipOrderSuccessDto>(mErrorHandler, new com.google.gson.reflect.TypeToken<VipOrderSuccessDto>() {
                }.getType()) {
                    @Override
                    public void success(VipOrderSuccessDto list) {
                        // A payType of 1 routes getWxResult to wechatOrderBody. Any other value,
                        // for example 2, sends getAliPayResult to aliOrderBody.
                        if (list.getPayType() == 1) {
                            mRootView.wechatOrderBody(list.getWxResult());
                        } else {
                            mRootView.aliOrderBody(list.getAliPayResult());
                        }
                    }

                });
    }

    public void listInnerAd() {
        mModel.listInnerAd()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<InnerAdDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<InnerAdDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<InnerAdDo> list) {
                        // The ads are cached on AppConstant before the view receives the same
                        // list.
                        AppConstant.getInstance().setInnerAds(list);
                        mRootView.setInnerAd(list);
                    }
                });
    }

    public void getNewMsg() {
        mModel.getNewMsg()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<MessageCountDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<MessageCountDo>() {
                }.getType()) {
                    @Override
                    public void success(MessageCountDo data) {
                        boolean hasNewMsg = false;
                        // The null check comes before the comparison. A null or 0 count leaves
                        // hasNewMsg false, while a count of 5 sets it to true.
                        if (ObjectUtil.isNotNull(data.getUnreadMsgCount()) && data.getUnreadMsgCount() > 0) {
                            hasNewMsg = true;
                        }
                        mRootView.getNewMsgSuccess(hasNewMsg);
                    }
                });
    }

    /**
     * 获取当前情景
     */
    public void getCurrentScene() {
        // The current scene is passed straight to the view with no caching.
        mModel.getCurrentScene().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SceneDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<SceneDo>() {
                }.getType()) {
                    @Override
                    public void success(SceneDo data) {
                        mRootView.sceneInfo(data);
                    }

                });
    }

    /**
     * 创建新的情景
     */
    public void addUserScene(SceneParam param) {
        mModel.addUserScene(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Integer>(mErrorHandler, new com.google.gson.reflect.TypeToken<Integer>() {
                }.getType()) {
                    @Override
                    public void success(Integer data) {
                        // The Integer returned by the server is forwarded to the view as it is.
                        mRootView.onSaveSuccess(data);
                    }

                });
    }

    public void editUserScene(SceneParam param) {
        mModel.editUserScene(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // Edits return a string that is ignored. -1 is passed in its place, so the
                        // shared onSaveSuccess callback receives a value for edits as well as
                        // adds.
                        mRootView.onSaveSuccess(-1);
                    }

                });
    }

    /**
     * 获取情景列表
     */
    public void getSceneList() {
        mModel.getSceneList().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SceneDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<SceneDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<SceneDo> data) {
                        // The list is only logged by its size; nothing reaches the view or
                        // AppConstant.
                        Log.e("xxx", "scene list " + data.size());
                    }

                });
    }

}
