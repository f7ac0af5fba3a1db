/*
 * Achievement screen requests cover the medal list, unlocked medals, profile updates and equipping
 * a medal. Each one is forwarded to an ApiService built in the constructor and returns that
 * service's Observable unchanged. Gson and Application are field-injected after construction.
 * onDestroy runs the base cleanup first and then nulls both fields.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.AchievementContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AchievementModel extends BaseModel implements AchievementContract.Model {
    /**
     * Built once from the repository manager and shared by all four request methods. The param
     * objects reach it untouched.
     */
    ApiService  apiService;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AchievementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以在任何地方使用mRepositoryManager调用及时存取数据的方法,如extras
        this.apiService=new ApiService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> medalList() {
        return this.apiService.medalList();
    }

    @Override
    public Observable<ObserverResponse> getUnlockMedal() {
        return this.apiService.getUnlockMedal();
    }

    @Override
    public Observable<ObserverResponse> uploadUserInfo(UpdateInfoParam param) {
        // The contract's uploadUserInfo maps onto the service's updateInfo call, which takes the
        // same UpdateInfoParam.
        return this.apiService.updateInfo(param);
    }

    @Override
    public Observable<ObserverResponse> equipMedal(MedalParam param) {
        return this.apiService.equipMedal(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
