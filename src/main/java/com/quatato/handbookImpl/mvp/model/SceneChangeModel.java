/*
 * Acts as the scene change model. Scene template lookup, adding a user scene and buying a scene
 * item each forward their arguments unchanged to an ApiService built from the repository manager.
 * Each returns that Observable of ObserverResponse as is. Gson and Application are field-injected
 * after construction and set to null in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.SceneChangeContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SceneChangeModel extends BaseModel implements SceneChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public SceneChangeModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getSceneTemplates() {
        return apiService.getSceneTemplates();
    }

    @Override
    public Observable<ObserverResponse> addUserScene(SceneParam param) {
        return apiService.addUserScene(param);
    }

    @Override
    public Observable<ObserverResponse> buySceneItem(int sceneId, int payType) {
        // sceneId and payType pass through unchecked, so any range rules for them have to be
        // enforced by the caller or further down.
        return apiService.buySceneItem(sceneId, payType);
    }
}
