/*
 * Holds only the injected Gson and Application fields and sets both to null in onDestroy; this
 * model has no ApiService and no request methods of its own.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.FreeCutContract;

import javax.inject.Inject;

@ActivityScope
public class FreeCutModel extends BaseModel implements FreeCutContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FreeCutModel(IRepositoryManager repositoryManager) {
        // Unlike the other models, no ApiService is created, so the repository manager is only
        // handed to BaseModel.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
