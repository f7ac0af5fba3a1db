/*
 * Loads paged store item lists and sticker classification lists for a fragment, fetches the items
 * in one classification, and buys items or stickers. Each method composes the model's observable
 * with RxHelper.observableIO2Main and the view, then subscribes an ErrorHandleSubscriberHelper
 * that reports to one view callback. getStoreItemList and getStickerList share one page counter. A
 * refresh resets it to 1, and each successful load increments it. The detail and purchase calls
 * leave the counter unchanged.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.StoreDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsContract.Model, StoreDetailsContract.View> {

    /**
     * Injected dependencies, set to null in onDestroy after the base teardown.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;



    /**
     * Next page to request, starting at 1 and shared by both list loaders, so switching between
     * them without a refresh continues from the other list's page.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public StoreDetailsPresenter(StoreDetailsContract.Model model, StoreDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 商城物品列表
     */
    public void getStoreItemList(int type,int tag, boolean isRefresh) {
        // Example: with isRefresh true, page 1 of the given type and tag is requested; after
        // success page becomes 2 for the next non-refresh call.
        if (isRefresh)page = 1;
        mModel.getStoreItemList(type,tag,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler,new TypeToken<List<ItemInfoDo>>() {}.getType()) {
                    @Override
                    public void success(List<ItemInfoDo> data) {
                        mRootView.storeItemList(data,isRefresh,false);
                        // Incremented only after a successful load; a failure keeps the same page
                        // for the next attempt.
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // A failure still calls storeItemList, with a null list and the error flag
                        // set to true, so the view must handle a null list.
                        mRootView.storeItemList(null,isRefresh,true);
                    }
                });
    }


    /**
     * 贴纸分类列表
     */
    public void getStickerList(int tag, boolean isRefresh) {
        // Uses the same page counter as getStoreItemList; pass isRefresh true when opening this
        // list, so it starts at page 1.
        if (isRefresh)page = 1;
        mModel.getStickerList(tag,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<StickerClassifyDo>>(mErrorHandler,new TypeToken<List<StickerClassifyDo>>() {}.getType()) {
                    @Override
                    public void success(List<StickerClassifyDo> data) {
                        mRootView.storeStickerList(data,isRefresh,false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // Failure path mirrors getStoreItemList: null data, the same isRefresh,
                        // and the third flag true.
                        mRootView.storeStickerList(null,isRefresh,true);
                    }
                });
    }


    /**
     * 贴纸分类详情
     */
    public void getStickerInfo(StickerClassifyDo classify,int position) {
        // classify must not be null, because its id is read before the request is made; the whole
        // object and position are handed back with the items so the view can place them in the
        // right row.
        mModel.getStickerInfo(classify.getId())
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler,new TypeToken<List<ItemInfoDo>>() {}.getType()) {
                    @Override
                    public void success(List<ItemInfoDo> data) {
                        mRootView.stickerInfoList(classify,data,position);
                    }
                });
    }



    /**
     * 购买
     */
    public void buyItem(int id,int saleType,int position){
        // saleType goes to the model and is echoed to buyItemSuccess along with position; the
        // response string is ignored, and a failure gives no buyItemSuccess call.
        mModel.buyItem(id,saleType)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,new TypeToken<String>() {}.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.buyItemSuccess(position,saleType);
                    }
                });
    }

    /**
     * 购买
     */
    public void buySticker(int id,int saleType,int position){
        // Same flow as buyItem, through the model's buySticker and the view's buyStickerSuccess.
        mModel.buySticker(id,saleType)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,new TypeToken<String>() {}.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.buyStickerSuccess(position,saleType);
                    }
                });
    }

}
