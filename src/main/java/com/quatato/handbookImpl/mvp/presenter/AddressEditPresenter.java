/*
 * Sends a delivery address to the model either as a new entry (AddressParamDto) or as an edit
 * (AddressEditParamDto). Both requests take the same path through RxHelper.observableIO2Main and
 * an ErrorHandleSubscriberHelper expecting a String payload. Both end in the same view callback,
 * saveSuccess. Errors are left to the helper and the injected error handler.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.AddressEditContract;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddressEditPresenter extends BasePresenter<AddressEditContract.Model, AddressEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddressEditPresenter(AddressEditContract.Model model, AddressEditContract.View rootView) {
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

    /**保存收货地址*/
    public void saveUserAddress(AddressParamDto dto) {
        // The dto is passed to the model unchanged. The success parameter named list is actually
        // the String response, and it is ignored.
        mModel.saveUserAddress(dto)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String list) {
                        mRootView.saveSuccess();
                    }
                });
    }

    /**修改收货地址*/
    public void editUserAddress(AddressEditParamDto dto) {
        // This ends in saveSuccess, the same callback saveUserAddress uses, so the view cannot
        // tell from the callback whether an add or an edit completed.
        mModel.editUserAddress(dto)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String list) {
                        mRootView.saveSuccess();
                    }
                });
    }
}
