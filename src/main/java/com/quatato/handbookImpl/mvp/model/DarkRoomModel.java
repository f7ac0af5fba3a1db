/*
 * Holds a repository manager plus an injected Gson and Application for one activity scope, and
 * drops both injected references when destroyed.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.DarkRoomContract;

import javax.inject.Inject;

/**
 * @我的小黑屋
 */
@ActivityScope
public class DarkRoomModel extends BaseModel implements DarkRoomContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives through the constructor, so mGson and mApplication are
     * still null while it runs.
     */
    @Inject
    public DarkRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first and then both fields become null, so any later use of them on
        // this object fails.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
