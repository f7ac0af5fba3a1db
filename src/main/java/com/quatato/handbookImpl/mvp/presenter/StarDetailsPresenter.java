/*
 * Loads paged lists of SquareHBDo entries for a fragment and adds or removes likes and favourites
 * on single entries, reporting each result to the view. Each method gets an observable from the
 * model, composes it with RxHelper.observableIO2Main and the view, and subscribes an
 * ErrorHandleSubscriberHelper whose success callback passes the decoded data to one view method.
 * The two list loaders share one page counter. A refresh resets it to 1, and each successful load
 * advances it by one. The four like and favourite methods keep no state and pass textId and
 * position back to the view.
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
import com.quatato.handbookImpl.mvp.contract.StarDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class StarDetailsPresenter extends BasePresenter<StarDetailsContract.Model, StarDetailsContract.View> {

    /**
     * Injected dependencies; onDestroy sets them to null after the base teardown, so the presenter
     * holds none of them once destroyed.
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
     * Next page to request, starting at 1. It is shared by getSquare and getMySubStarHandbook, so
     * a non-refresh call to one continues from the page the other last reached.
     */
    int page = 1;
    /**
     * Number of entries asked for in every paged request.
     */
    int pageSize = 20;

    @Inject
    public StarDetailsPresenter(StarDetailsContract.Model model, StarDetailsContract.View rootView) {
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
     * 广场
     */
    public void getSquare(int tabId, boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the current counter is sent. Example: a refresh
        // requests page 1 and success moves page to 2, so the next non-refresh call asks for page
        // 2.
        if (isRefresh)page = 1;
        mModel.getSquare(tabId,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SquareHBDo>>(mErrorHandler,new TypeToken<List<SquareHBDo>>() {}.getType()) {
                    @Override
                    public void success(List<SquareHBDo> data) {
                        mRootView.squareItemList(data,isRefresh,false);
                        // Advanced only on success, after the view has the data; a failed request
                        // leaves page unchanged, so the next call asks for the same page again.
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // On failure the view gets a null list with the third flag true instead of
                        // false, so squareItemList must accept null; isRefresh still tells it
                        // which kind of load failed.
                        mRootView.squareItemList(null,isRefresh,true);
                    }
                });
    }

    /**
     * Loads the subscribed entries with the same paging rules as getSquare and reports through the
     * same squareItemList callback, so that callback alone does not show which list the data
     * belongs to.
     */
    public void getMySubStarHandbook(boolean isRefresh) {
        if (isRefresh)page = 1;
        mModel.getMySubStarHandbook(page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SquareHBDo>>(mErrorHandler,new TypeToken<List<SquareHBDo>>() {}.getType()) {
                    @Override
                    public void success(List<SquareHBDo> data) {
                        mRootView.squareItemList(data,isRefresh,false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.squareItemList(null,isRefresh,true);
                    }
                });
    }


    /**
     * 添加点赞状态【增加】
     */
    public void addLike(int textId , int position){
        // Only success is overridden, so a failed request never reaches addLikeSuccess; on success
        // the returned TaskRewardDto goes to the view together with textId and position.
        mModel.addLike(textId)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<TaskRewardDto>(mErrorHandler,new TypeToken<TaskRewardDto>() {}.getType()) {
                    @Override
                    public void success(TaskRewardDto dto) {
                        mRootView.addLikeSuccess(dto,textId,position);
                    }
                });
    }

    /**
     * 添加点赞状态【移除】
     */
    public void removeLike(int textId, int position){
        // The String body of the response is not used; success passes only textId and position to
        // removeLikeSuccess.
        mModel.removeLike(textId)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,new TypeToken<String>() {}.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.removeLikeSuccess(textId,position);
                    }
                });
    }

    /**
     * 收藏【增加】
     */
    public void addFav(int textId, int position){
        // Same pattern as removeLike: the response body is ignored, and a failure never reaches
        // addFavSuccess.
        mModel.addFav(textId)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,new TypeToken<String>() {}.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.addFavSuccess(textId,position);
                    }
                });
    }


    /**
     * 收藏【移除】
     */
    public void removeFav(int textId, int position){
        // The response body is ignored, and removeFavSuccess is called only when the request
        // succeeds.
        mModel.removeFav(textId)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,new TypeToken<String>() {}.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.removeFavSuccess(textId,position);
                    }
                });
    }



}
