/*
 * Serves as the scene share model, which declares no data methods. It only holds field-injected
 * Gson and Application, reads neither, and releases both in onDestroy after the base cleanup.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.SceneShareContract;

import javax.inject.Inject;

@ActivityScope
public class SceneShareModel extends BaseModel implements SceneShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SceneShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
