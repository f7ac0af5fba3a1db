/*
 * Activity-scoped model with no request methods of its own: the constructor hands the repository
 * manager to the base class, and Gson and Application arrive by field injection.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.PictureClipContract;

import javax.inject.Inject;

@ActivityScope
public class PictureClipModel extends BaseModel implements PictureClipContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PictureClipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then both injected fields are nulled so the destroyed model
     * releases them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
