/*
 * Runs a search screen that finds users or handbooks by type and text, page by page, and toggles
 * like and favourite on a handbook item. Each request goes through RxHelper.observableIO2Main and
 * an ErrorHandleSubscriberHelper typed for its reply, then reports to mRootView from the success
 * or errorMessage callback. findUser and findHandbook share one page field, so switching between
 * them without a refresh continues the other search's count. The like and favourite calls keep no
 * state and echo textId and position back to the view.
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
import com.quatato.handbookImpl.mvp.contract.FindContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.request.FindParam;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FindPresenter extends BasePresenter<FindContract.Model, FindContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Fixed at 20 and copied into each FindParam.
     */
    int pageSize = 20;
    /**
     * Public and without an initializer, so it holds 0 until the first refresh sets it to 1.
     */
    public int page;

    @Inject
    public FindPresenter(FindContract.Model model, FindContract.View rootView) {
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

    public void findUser(int findType, String content, boolean isRefresh) {
        // A refresh resets page to 1 before it is copied into the request; content and findType go
        // in as given.
        if (isRefresh) page = 1;
        FindParam param = new FindParam();
        param.setSearchValue(content);
        param.setSearchType(findType);
        // The page is read here, when the request is built, so the increment on success affects
        // only the next call.
        param.setPageNum(page);
        param.setPageSize(pageSize);
        mModel.search(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FindResultDo>>(mErrorHandler, new TypeToken<List<FindResultDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<FindResultDo> list) {
                        mRootView.searchResult(list, isRefresh, false);
                        // Example: a refresh sends pageNum 1 and success leaves page at 2; the
                        // next search without a refresh sends pageNum 2.
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // On failure page is unchanged and the view gets a null list with the flag
                        // true, after the base handling.
                        mRootView.searchResult(null, isRefresh, true);
                    }
                });
    }

    public void findHandbook(int findType, String content, boolean isRefresh) {
        // Same paging on the same page field as findUser: after two successful user pages page is
        // 3, so a handbook search without a refresh sends pageNum 3.
        if (isRefresh) page = 1;
        FindParam param = new FindParam();
        param.setSearchValue(content);
        param.setSearchType(findType);
        param.setPageNum(page);
        param.setPageSize(pageSize);
        // Results arrive as SquareHBDo items and go to searchHandbookResult rather than
        // searchResult.
        mModel.searchHandbook(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SquareHBDo>>(mErrorHandler, new TypeToken<List<SquareHBDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<SquareHBDo> list) {
                        mRootView.searchHandbookResult(list, isRefresh, false);
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        mRootView.searchHandbookResult(null, isRefresh, true);
                    }
                });
    }

    public void addLike(int textId, int position) {
        mModel.addLike(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<TaskRewardDto>(mErrorHandler, new TypeToken<TaskRewardDto>() {
                }.getType()) {
                    @Override
                    public void success(TaskRewardDto data) {
                        // The TaskRewardDto reply is passed to the view together with textId and
                        // position; none of the like or favourite calls override errorMessage, so
                        // a failed toggle gets only the base handling and no view callback.
                        mRootView.addLikeSuccess(data, textId, position);
                    }
                });
    }

    public void removeLike(int textId, int position) {
        mModel.removeLike(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // The String reply is discarded; success only echoes textId and position
                        // to the view.
                        mRootView.removeLikeSuccess(textId, position);
                    }
                });
    }

    public void addFav(int textId, int position) {
        mModel.addFav(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // Same pattern as the like calls: a favourite is added by textId and
                        // position comes back unchanged.
                        mRootView.addFavSuccess(textId, position);
                    }
                });
    }

    public void removeFav(int textId, int position) {
        mModel.removeFav(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // Removing a favourite mirrors addFav, reporting through removeFavSuccess
                        // instead.
                        mRootView.removeFavSuccess(textId, position);
                    }
                });
    }
}
