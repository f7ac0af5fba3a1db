/*
 * Phone binding sends the phone and code to an ApiService built in the constructor and returns its
 * Observable unchanged. Gson and Application are field-injected after construction and nulled in
 * onDestroy after the base cleanup.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.BindPhoneContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Inject
    Gson mGson;
    /**
     * Not injected like the fields around it. The constructor sets it from the repository manager,
     * so it exists before field injection runs.
     */
    ApiService apiService;
    @Inject
    Application mApplication;


    @Inject
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        this.apiService=new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> bindPhone(String phone, String code) {
        return this.apiService.bindPhone(phone,code);
    }
}
