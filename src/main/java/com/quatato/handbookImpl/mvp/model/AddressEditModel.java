/*
 * Address editing requests send either a new address or an edited one to an ApiService and hand
 * back its Observable as is. That service is created in the constructor from the repository
 * manager. Gson and Application are field-injected after construction and are nulled in onDestroy
 * once the base cleanup has run.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.AddressEditContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddressEditModel extends BaseModel implements AddressEditContract.Model {
    /**
     * Built once per model in the constructor and used by both the save and the edit request.
     */
    ApiService  apiService;
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);//可以在任何地方使用mRepositoryManager调用及时存取数据的方法,如extras
        apiService=new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> saveUserAddress(AddressParamDto params) {
        // Saving and editing take different param types and reach different service calls. Both
        // pass their params on unchanged.
        return apiService.saveUserAddress(params);
    }

    @Override
    public Observable<ObserverResponse> editUserAddress(AddressEditParamDto params) {
        return this.apiService.editUserAddress(params);
    }
}
