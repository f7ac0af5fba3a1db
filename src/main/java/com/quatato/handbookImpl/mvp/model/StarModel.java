/*
 * Serves as the fragment-scoped star model, which declares no data methods of its own. It holds
 * field-injected Gson and Application, reads neither, and sets both to null in onDestroy after the
 * base cleanup.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.StarContract;

import javax.inject.Inject;

@FragmentScope
public class StarModel extends BaseModel implements StarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
