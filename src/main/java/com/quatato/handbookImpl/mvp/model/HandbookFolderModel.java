/*
 * Data access for the folder management screen: listing folder models, adding, editing and
 * removing a folder, and setting the handbook password. Most methods forward straight to the
 * ApiService built from the repository manager. Two adapt their input first: one wraps a single id
 * into a list for removal, and the other packs a password into an UpdateInfoParam through its
 * builder.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.FolderParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import java.util.Arrays;

import javax.inject.Inject;

@ActivityScope
public class HandbookFolderModel extends BaseModel implements HandbookFolderContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public HandbookFolderModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getFolderModelList() {
        return apiService.folderModelList();
    }

    /**
     * Adding calls the service's userFolder method, while editing uses editFolder. Both take the
     * same FolderParam type.
     */
    @Override
    public Observable<ObserverResponse> addUserFolder(FolderParam param) {
        return apiService.userFolder(param);
    }

    @Override
    public Observable<ObserverResponse> editFolder(FolderParam param) {
        return apiService.editFolder(param);
    }

    /**
     * The single id is boxed into a one-element list because the service's removal call takes a
     * list. For example, id 7 becomes [7].
     */
    @Override
    public Observable<ObserverResponse> removeFolder(int id) {
        return apiService.removeFolder(Arrays.asList(new Integer[]{id}));
    }

    /**
     * Only bookPwd is set on the builder. Every other field of the request keeps the builder's
     * default.
     */
    @Override
    public Observable<ObserverResponse> setHandbookPassword(String pwd) {
        UpdateInfoParam.UpdateInfoParamBuilder builder = UpdateInfoParam.builder();
        builder.bookPwd(pwd);
        return apiService.updateInfo(builder.build());
    }
}
