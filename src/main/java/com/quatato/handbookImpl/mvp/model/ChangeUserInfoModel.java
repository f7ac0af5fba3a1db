/*
 * Activity-scoped model with a single request. uploadUserInfo passes its UpdateInfoParam straight
 * to ApiService.updateInfo and returns the resulting Observable. The ApiService is created in the
 * constructor from the repository manager. Gson and Application are field-injected afterwards and
 * set to null in onDestroy().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.ChangeUserInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeUserInfoModel extends BaseModel implements ChangeUserInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public ChangeUserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created during construction, so uploadUserInfo can work before field injection has
        // happened.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> uploadUserInfo(UpdateInfoParam userinfo) {
        return apiService.updateInfo(userinfo);
    }
}
