/*
 * Loads paged lists for a fragment: square entries for a tab, liked items, favourites and drafts.
 * It also deletes one draft at a time. All four list loaders share one page counter: a refresh
 * resets it to 1, each success advances it by one, and a failure leaves it unchanged. On failure
 * the view gets a null list with the error flag true. Because the counter is shared, switching
 * from one list to another without a refresh continues from the previous list's page number, so a
 * switch needs isRefresh true to start at page 1.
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
import com.quatato.handbookImpl.mvp.contract.CatDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CatDetailsPresenter extends BasePresenter<CatDetailsContract.Model, CatDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * This is the 1-based number of the next page to request. All four list loaders read and
     * advance it.
     */
    int page = 1;
    /**
     * Every list request sends this size, and no code here changes it.
     */
    int pageSize = 20;

    @Inject
    public CatDetailsPresenter(CatDetailsContract.Model model, CatDetailsContract.View rootView) {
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
     * 根据标签获取广场信息
     */
    public void getSquare(int tabId, final boolean isRefresh) {
        // Example: a refresh requests page 1 and a success moves page to 2. The next call without
        // refresh requests page 2, and after another success page is 3.
        if (isRefresh)
            page = 1;
        mModel.getSquare(tabId, page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SquareHBDo>>(mErrorHandler,
                        new TypeToken<List<SquareHBDo>>() {
                        }.getType()) {
                    @Override
                    public void success(List<SquareHBDo> data) {
                        mRootView.mySquareList(data, isRefresh, false);
                        // The counter advances only on success and after the view has the data, so
                        // a failed load requests the same page again next time.
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // A null list with the error flag true is how failure reaches the view.
                        // The view's mySquareList must accept null data.
                        mRootView.mySquareList(null, isRefresh, true);
                    }
                });
    }

    /**
     * 获取我喜欢的列表
     */
    public void getLikeList(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        mModel.getLikeList(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandbookDo>>(mErrorHandler,
                        new TypeToken<List<UserHandbookDo>>() {
                        }.getType()) {
                    @Override
                    public void success(List<UserHandbookDo> data) {
                        mRootView.myLikeList(data, isRefresh, false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // Same failure signal as the other loaders. The view gets null and true,
                        // and isRefresh tells it whether the failed load was a refresh.
                        mRootView.myLikeList(null, isRefresh, true);
                    }
                });
    }

    /**
     * 获取我收藏的列表
     */
    public void getFavList(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        mModel.getFavList(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandbookDo>>(mErrorHandler,
                        new TypeToken<List<UserHandbookDo>>() {
                        }.getType()) {
                    @Override
                    public void success(List<UserHandbookDo> data) {
                        mRootView.myFavList(data, isRefresh, false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.myFavList(null, isRefresh, true);
                    }
                });
    }

    /**
     * Draft list loading uses the same shared page counter and the same reset-on-refresh and
     * advance-on-success rules as the other loaders.
     */
    public void getUserDraft(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        mModel.getUserDraft(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookDo>>(mErrorHandler,
                        new TypeToken<List<HandbookDo>>() {
                        }.getType()) {
                    @Override
                    public void success(List<HandbookDo> data) {
                        mRootView.userDraftList(data, isRefresh, false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.userDraftList(null, isRefresh, true);
                    }
                });
    }

    public void deleteText(int id, int position) {
        // The single id is wrapped in a one-element list for the model. position is never sent to
        // the model; it is captured and handed back on success so the view knows which row to
        // remove.
        mModel.deleteText(Arrays.asList(id))
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.deleteDraft(position);
                    }
                });
    }
}
