/*
 * Data access for the main handbook screen: reading the user's folders, resetting or setting the
 * handbook password, and binding a phone number. Each call goes through an ApiService built from
 * the repository manager and returns that service's Observable. The password calls build request
 * objects with builders first, while the others pass their arguments straight through.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.ChangePasswordParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HandbookModel extends BaseModel implements HandbookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Built in the constructor from the repository manager and left untouched by onDestroy.
     */
    ApiService apiService;

    @Inject
    public HandbookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getUserFolder() {
        return apiService.getUserFolder();
    }

    /**
     * Packs the new password and the verification code into a ChangePasswordParam. Both values go
     * in as given, including null or empty strings.
     */
    @Override
    public Observable<ObserverResponse> resetBookPwd(String pwd, String code) {
        ChangePasswordParam.ChangePasswordParamBuilder builder = ChangePasswordParam.builder();
        builder.bookPwd(pwd)
                .verifyCode(code);
        return apiService.resetBookPwd(builder.build());
    }

    /**
     * Phone and code are passed as separate arguments, not wrapped in a param object.
     */
    @Override
    public Observable<ObserverResponse> bindPhone(String phone, String code) {
        return apiService.bindPhone(phone, code);
    }

    /**
     * Sends the same request as the folder screen's password setter: an UpdateInfoParam carrying
     * only bookPwd.
     */
    @Override
    public Observable<ObserverResponse> setHandbookPassword(String pwd) {
       UpdateInfoParam.UpdateInfoParamBuilder builder = UpdateInfoParam.builder();
       builder.bookPwd(pwd);
       return apiService.updateInfo(builder.build());
    }
}
