/*
 * Presenter for one folder's handbook list and for deleting handbooks from it. getUserText pages
 * through the folder using a page counter kept in this presenter, and deleteText sends the chosen
 * ids. Each result, or an empty failure signal, goes to the view.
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
import com.quatato.handbookImpl.mvp.contract.HandbookFolderInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HandbookFolderInfoPresenter extends BasePresenter<HandbookFolderInfoContract.Model, HandbookFolderInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Next page to request. It resets to 1 on refresh and advances only after a successful load,
     * so a failed load retries the same page; pageSize gives 20 items per request.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public HandbookFolderInfoPresenter(HandbookFolderInfoContract.Model model, HandbookFolderInfoContract.View rootView) {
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

    public void getUserText(int folderId, boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        }
        Type type = new TypeToken<List<HandbookDo>>() {
        }.getType();
        mModel.getUserText(1, folderId, page, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<HandbookDo> handbookFolderDos) {
                        mRootView.userTextList(handbookFolderDos, isRefresh, false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // On failure the view gets a null list with the error flag set, so it can
                        // end its refresh or load-more state.
                        mRootView.userTextList(null, isRefresh, true);
                    }
                });
    }

    /**
     * All ids go in one request, and the view's deleteSuccess receives no data, so the view must
     * know itself which items to remove.
     */
    public void deleteText(List<Integer> textIdList) {

        Type type = new TypeToken<String>() {
        }.getType();
        mModel.deleteText(textIdList).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String response) {
                        mRootView.deleteSuccess();
                    }
                });
    }
}
