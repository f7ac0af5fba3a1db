/*
 * Acts as the store details model for a fragment. Store item paging, sticker listing and lookup,
 * and buying an item or a sticker each forward their arguments unchanged to an ApiService built
 * from the repository manager. Each returns that Observable of ObserverResponse as is. Gson and
 * Application are field-injected and cleared in onDestroy, while apiService is kept.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.StoreDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StoreDetailsModel extends BaseModel implements StoreDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public StoreDetailsModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getStoreItemList(int itemType, int tagId, int page, int pageSize) {
        return apiService.getStoreItemList(itemType, tagId, page, pageSize);
    }

    /**
     * Paging here takes pageNum where getStoreItemList takes page; both are passed straight
     * through together with pageSize, with no adjustment or bounds check in this model.
     */
    @Override
    public Observable<ObserverResponse> getStickerList(int stickerTag, int pageNum, int pageSize) {
        return apiService.getStickerList(stickerTag, pageNum, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getStickerInfo(int stickerId) {
        return apiService.getStickerInfo(stickerId);
    }

    /**
     * itemId and payType are forwarded unchecked, so the caller is responsible for passing valid
     * values.
     */
    @Override
    public Observable<ObserverResponse> buyItem(int itemId, int payType) {
        return apiService.buyItem(itemId, payType);
    }

    @Override
    public Observable<ObserverResponse> buySticker(int stickerId, int payType) {
        return apiService.buySticker(stickerId, payType);
    }
}
