/*
 * Lists, in pages of 20, the users a relation can be applied to. It also loads the relation
 * configuration for a chosen user and sends an add-relation request. queryCanApply holds the only
 * state, a page counter that is reset on refresh and advanced after each success. The other two
 * calls keep no state and forward their results to the view.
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
import com.quatato.handbookImpl.mvp.contract.RelationManagerContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationConfigDo;
import com.quatato.handbookImpl.mvp.model.entity.request.AddRelationParam;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RelationManagerPresenter extends BasePresenter<RelationManagerContract.Model, RelationManagerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The next page for queryCanApply; it is advanced only by a successful load.
     */
    int page =1;
    int pageSize = 20;

    @Inject
    public RelationManagerPresenter(RelationManagerContract.Model model, RelationManagerContract.View rootView) {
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

    public void queryCanApply( boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // For example, refresh true requests page 1 of 20, and the next call without refresh
        // requests page 2 if the first succeeded.
        mModel.queryCanApply(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FindResultDo>>(mErrorHandler, new TypeToken<List<FindResultDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<FindResultDo> data) {
                        mRootView.applyUserList(data, refresh,false);
                        page++;
                    }

                    // The view is still called, with null data and the error flag, and page stays,
                    // so a retry fetches the same page.
                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.applyUserList(null, refresh, true);
                    }
                });
    }

    /**
     * user is not sent to the server; it is passed back with the config so the view can pair the
     * two.
     */
    public void getRelationConf(FindResultDo user) {
        mModel.getRelationConf()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<RelationConfigDo>(mErrorHandler, new TypeToken<RelationConfigDo>() {
                }.getType()) {
                    @Override
                    public void success(RelationConfigDo data) {
                        mRootView.relationConfig(data,user);
                    }
                });
    }

    public void addRelationMsg(AddRelationParam param) {
        mModel.addRelationMsg(param)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // Only success is reported to the view; the response string is ignored.
                        mRootView.addRelation();
                    }
                });
    }
}
