/*
 * Supplies the main screen's remote calls through MainContract.Model, each as a single forwarding
 * method. Every method hands its arguments to an ApiService created in the constructor and returns
 * that Observable unchanged, with no caching, mapping or threading of its own. Gson and
 * Application arrive by field injection after construction and are nulled in onDestroy after the
 * base class's own teardown.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.MainContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created once per model, so every forwarding method below shares this one ApiService, and
        // the constructor ensures it exists before any of them can be called.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped so the model holds no
        // Application after it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> verifyToken(String token) {
        return apiService.verifyToken(token);
    }

    @Override
    public Observable<ObserverResponse> queryChannel() {
        return apiService.queryChannel();
    }

    @Override
    public Observable<ObserverResponse> taskAllList(int comeType) {
        // comeType is passed through with no check here.
        return apiService.taskAllList(comeType);
    }

    @Override
    public Observable<ObserverResponse> getExtInfo() {
        return apiService.getExtInfo();
    }

    @Override
    public Observable<ObserverResponse> getXiaoQiWords() {
        return apiService.getXiaoQiWords();
    }

    @Override
    public Observable<ObserverResponse> showFreeVipTrigger() {
        return apiService.showFreeVipTrigger();
    }

    @Override
    public Observable<ObserverResponse> getFreeVip() {
        return apiService.getFreeVip();
    }

    @Override
    public Observable<ObserverResponse> getGGList() {
        return apiService.getGGList();
    }

    @Override
    public Observable<ObserverResponse> getSaleOffer() {
        return apiService.getSaleOffer();
    }

    /**
     * The VipPayParam is handed over as is, with no check by this model.
     */
    @Override
    public Observable<ObserverResponse> userOrder(VipPayParam param) {
        return apiService.userOrder(param);
    }

    @Override
    public Observable<ObserverResponse> listInnerAd() {
        return apiService.listInnerAd();
    }

    @Override
    public Observable<ObserverResponse> getNewMsg() {
        return apiService.getNewMsg();
    }

    @Override
    public Observable<ObserverResponse> getCurrentScene() {
        return apiService.getCurrentScene();
    }

    /**
     * Adding and editing both take a SceneParam and differ only in which ApiService call they
     * forward to.
     */
    @Override
    public Observable<ObserverResponse> addUserScene(SceneParam param) {
        return apiService.addUserScene(param);
    }

    @Override
    public Observable<ObserverResponse> editUserScene(SceneParam param) {
        return apiService.editUserScene(param);
    }

    @Override
    public Observable<ObserverResponse> getSceneList() {
        return apiService.getSceneList();
    }

    @Override
    public Observable<ObserverResponse> getMedalConfig() {
        // The contract name and the ApiService name differ here: getMedalConfig forwards to
        // medalConfigList.
        return apiService.medalConfigList();
    }

    @Override
    public Observable<ObserverResponse> getUnlockMedal() {
        return apiService.getUnlockMedal();
    }

    @Override
    public Observable<ObserverResponse> headConfigList() {
        return apiService.headConfigList();
    }

    @Override
    public Observable<ObserverResponse> getUnlockHeadFrame() {
        // This is the same ApiService call as HeadFrameModel.getUnlockHeadFrame, so both models
        // fetch unlocked head frames the same way.
        return apiService.getUnlockHeadFrame();
    }

}
