/*
 * Activity-scoped model that passes the repository manager to its base class and gets a Gson and
 * an Application by field injection; it defines no request methods of its own.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.MessageUserContract;

import javax.inject.Inject;

@ActivityScope
public class MessageUserModel extends BaseModel implements MessageUserContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then both injected references are cleared so the destroyed model
     * no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
