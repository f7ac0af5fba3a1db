/*
 * Account management requests for logout, unregistering and phone binding each pass straight to an
 * ApiService and return its Observable unchanged. That ApiService is built in the constructor from
 * the same repository manager the base class receives. Gson and Application are set by field
 * injection only after the constructor returns, so they are still null inside it. onDestroy runs
 * the base cleanup first and then drops both injected references.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.AccountManagerContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AccountManagerModel extends BaseModel implements AccountManagerContract.Model {
   /**
    * Created once per model in the constructor; logout, unregister and bindPhone all share this
    * one instance.
    */
   ApiService  apiService;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以在任何地方使用mRepositoryManager调用及时存取数据的方法,如extras
        apiService=new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> logout() {
        return this.apiService.logout();
    }

    @Override
    public Observable<ObserverResponse> unregister() {

        return apiService.unRegisterAccount();
    }

    @Override
    public Observable<ObserverResponse> bindPhone(String phone, String code) {
        return apiService.bindPhone(phone,code);
    }
}
