/*
 * Handles two image-cutting requests for a selection screen: extracting a body from an image and
 * querying a count object for cutting. Both go model observable, then RxHelper.observableIO2Main
 * with the view, then an ErrorHandleSubscriberHelper whose success callback forwards the parsed
 * object to the view unchanged. Failures are left to the helper and the injected error handler,
 * and nothing is cached in the presenter.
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
import com.quatato.handbookImpl.mvp.contract.CutSelectContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.CutPictureCountDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExtractBodyDo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CutSelectPresenter extends BasePresenter<CutSelectContract.Model, CutSelectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CutSelectPresenter(CutSelectContract.Model model, CutSelectContract.View rootView) {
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

    /**提取主体*/
    public void extractBody(long id, String ossUrl) {
        // The id and ossUrl are passed to the model as given. The resulting ExtractBodyDo goes to
        // extractSuccess without inspection.
        mModel.extractBody(id, ossUrl)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<ExtractBodyDo>(mErrorHandler,
                        new TypeToken<ExtractBodyDo>() {
                        }.getType()) {
                    @Override
                    public void success(ExtractBodyDo data) {
                        mRootView.extractSuccess(data);
                    }
                });
    }

    /**剩余抠图次数*/
    public void getKeyCount() {
        // This is independent of extractBody. Running an extraction does not refresh the count
        // here, so the view must call getKeyCount again to see an updated value.
        mModel.getKeyCount()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<CutPictureCountDo>(mErrorHandler,
                        new TypeToken<CutPictureCountDo>() {
                        }.getType()) {
                    @Override
                    public void success(CutPictureCountDo data) {
                        mRootView.cutPictureCount(data);
                    }
                });
    }
}
