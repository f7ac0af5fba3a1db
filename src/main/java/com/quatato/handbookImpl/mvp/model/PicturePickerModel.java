/*
 * Activity-scoped model with no request methods of its own: it passes the repository manager to
 * the base class and receives Gson and Application by field injection.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.PicturePickerContract;

import javax.inject.Inject;

@ActivityScope
public class PicturePickerModel extends BaseModel implements PicturePickerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PicturePickerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After base teardown, both injected fields are set to null so the destroyed model stops
     * holding them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
