/*
 * Drives a drafts screen: it fetches the user's drafts page by page and deletes one draft by id.
 * Each call sends a model request through RxHelper.observableIO2Main and an
 * ErrorHandleSubscriberHelper built with the expected reply type, whose success or errorMessage
 * callback reports to mRootView. The page field is shared between successive getUserDraft calls
 * and moves forward only on success.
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
import com.quatato.handbookImpl.mvp.contract.DraftContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DraftPresenter extends BasePresenter<DraftContract.Model, DraftContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Page to request next; 1 at start and again after a refresh.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public DraftPresenter(DraftContract.Model model, DraftContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base teardown, so the destroyed presenter
        // no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //删除
    public void deleteText(int textId, int position) {
        // The model takes a list of ids, so the single textId is wrapped as a one-element list;
        // position is not sent and is handed back unchanged to deleteDraft.
        mModel.deleteText(Arrays.asList(textId))
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // There is no errorMessage override here, so a failed delete gets only the
                        // helper's base handling and the view is not told.
                        mRootView.deleteDraft(position);
                    }
                });
    }

    //获取草稿列表
    public void getUserDraft(boolean isRefresh) {
        // Example: a refresh requests page 1 and success moves page to 2; the next call without a
        // refresh requests page 2 and moves it to 3.
        if (isRefresh) page = 1;
        mModel.getUserDraft(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookDo>>(mErrorHandler, new TypeToken<List<HandbookDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<HandbookDo> data) {
                        mRootView.userDraftList(data, isRefresh, false);
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // On failure the view gets a null list and the flag true; page stays where
                        // it was, so the same page can be requested again.
                        mRootView.userDraftList(null, isRefresh, true);
                    }
                });
    }
}
