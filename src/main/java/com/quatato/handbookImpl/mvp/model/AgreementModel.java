/*
 * Holds the injected Gson and Application and makes no requests of its own. onDestroy clears both
 * fields after the base cleanup.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.AgreementContract;

import javax.inject.Inject;

@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以在任何地方使用mRepositoryManager调用及时存取数据的方法,如extras
    }

    /**
     * Nulls the injected fields only after the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
