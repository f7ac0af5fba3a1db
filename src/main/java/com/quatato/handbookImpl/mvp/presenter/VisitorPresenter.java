/*
 * Loads a paged list of VisitorDo for a given user id and hands each page to the view. A page
 * counter starts at 1, resets to 1 when isRefresh is true, and rises by one after each successful
 * load. A failure leaves the counter unchanged and reports a null list with the error flag set.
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
import com.quatato.handbookImpl.mvp.contract.VisitorContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VisitorPresenter extends BasePresenter<VisitorContract.Model, VisitorContract.View> {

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
     * Next page to request, starting at 1; pageSize fixes 20 visitors per request.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public VisitorPresenter(VisitorContract.Model model, VisitorContract.View rootView) {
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
     * 访客
     */
    public void userVisitorInfo(int uId,boolean isRefresh) {
        // Example: userVisitorInfo(uId, true) requests page 1 for that uId; after success page is
        // 2, so userVisitorInfo(uId, false) requests page 2. The counter does not track uId, so
        // switching users needs isRefresh true.
        if (isRefresh)page = 1;
        mModel.userVisitorInfo(uId,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<VisitorDo>>(mErrorHandler,new TypeToken<List<VisitorDo>>() {}.getType()) {
                    @Override
                    public void success(List<VisitorDo> data) {
                        mRootView.visitorList(data,isRefresh,false);
                        // Incremented only after the view has the page, so a failed load repeats
                        // the same page next time.
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // The view gets a null list with the third flag true, and the same
                        // isRefresh value, so it can tell a failed refresh from a failed
                        // load-more.
                        mRootView.visitorList(null,isRefresh,true);
                    }
                });
    }

}
