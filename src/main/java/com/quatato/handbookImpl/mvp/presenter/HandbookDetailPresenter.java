/*
 * Loads one handbook text and its comments, and runs the reader's actions on it: follow, like,
 * favourite, recommend, report, delete or block, plus @-mention search. Every method takes the
 * same path: it calls the model, composes with RxHelper.observableIO2Main, and subscribes with an
 * ErrorHandleSubscriberHelper that is given the Gson type to parse. The result then goes to a
 * matching view callback. Paged loads keep their own counters in fields: page for top-level
 * comments, atPage for mention search, and secondPage for each parent's replies. Counters advance
 * only in success callbacks, so a failed load is retried at the same page.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.listener.CommentSecondAddMoreListener;
import com.quatato.handbookImpl.listener.CommentSecondDeleteListener;
import com.quatato.handbookImpl.listener.CommentSecondInterdictionListener;
import com.quatato.handbookImpl.mvp.contract.HandbookDetailContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;
import com.quatato.handbookImpl.mvp.model.entity.response.SendCommentDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HandbookDetailPresenter extends BasePresenter<HandbookDetailContract.Model, HandbookDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HandbookDetailPresenter(HandbookDetailContract.Model model, HandbookDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Next page of top-level comments for getToplist. A refresh resets it and each successful load
     * advances it.
     */
    int page = 1;
    /**
     * Next page for atList. It is kept apart from page so mention search and comment paging never
     * move each other's position.
     */
    int atPage = 1;
    // next page of replies to load, per parent comment id
    Map<Integer, Integer> secondPage = new HashMap<>();
    /**
     * Page size shared by getToplist, getSecondlist and atList.
     */
    int pageSize = 20;
    int pageSize2 = 10;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are cleared after super.onDestroy so they are not held past
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Hands the HandbookInfoDo straight to the view. There is no errorMessage override, so this
     * class makes no view callback on failure.
     */
    public void getTextInfo(int textId) {
        mModel.getTextInfo(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HandbookInfoDo>(mErrorHandler, new com.google.gson.reflect.TypeToken<HandbookInfoDo>() {
                }.getType()) {

                    @Override
                    public void success(HandbookInfoDo data) {
                        mRootView.textInfo(data);
                    }
                });
    }

    /**
     * Example: a refresh resets page to 1. A success passes the list and the server's total to the
     * view and moves page to 2. A failure sends a null list, a total of 0 and the error flag true,
     * and leaves page where it was.
     */
    public void getToplist(int textId, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        mModel.getToplist(textId, page, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<CommentDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<CommentDo>>() {
                }.getType()) {

                    // This overload of success also receives the total count, which is forwarded
                    // unchanged.
                    @Override
                    public void success(List<CommentDo> data, long total) {
                        mRootView.commentList(data, total, refresh, false);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.commentList(null, 0, refresh, true);
                    }
                });
    }

    /**
     * Example for parent 7: the first call stores 7→1 and requests page 1. On success it tells the
     * view this is the first batch and stores 7→2. The next call requests page 2 and stores 7→3.
     * Each parent advances on its own.
     */
    public void getSecondlist(int textId, int parentId, CommentSecondAddMoreListener cb) {
        int page1 = 1;
        // A parent seen for the first time is recorded at page 1 before the request goes out, so
        // the success callback can always read and unbox its entry.
        if (secondPage.containsKey(parentId)) {
            page1 = secondPage.get(parentId);
        } else {
            secondPage.put(parentId, page1);
        }
        mModel.getSecondlist(textId, parentId, page1, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<CommentSecondDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<CommentSecondDo>>() {
                }.getType()) {

                    @Override
                    public void success(List<CommentSecondDo> data) {

                        // The callback reads the map instead of page1. page == 1 tells the view
                        // this is the parent's first batch of replies.
                        int page = secondPage.get(parentId);
                        mRootView.commentSecondList(page == 1, data, cb);
                        // The entry advances only on success. With no errorMessage override, a
                        // failure leaves it unchanged, so a retry asks for the same page. This
                        // class never removes entries, so each parent keeps its position for the
                        // presenter's lifetime.
                        secondPage.put(parentId, page + 1);
                    }

                });
    }


    /**
     * newComment and position are never sent to the server. They return to the view with the
     * SendCommentDto so it can place the new comment.
     */
    public void sendComment(SendCommentParam param, Object newComment, int position) {
        mModel.sendComment(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SendCommentDto>(mErrorHandler, new com.google.gson.reflect.TypeToken<SendCommentDto>() {
                }.getType()) {

                    @Override
                    public void success(SendCommentDto dto) {

                        ToastUtils.showShort("评论成功");
                        mRootView.sendSuccess(dto, newComment, position);
                    }
                });
    }

    public void follow(int userId) {
        mModel.follow(userId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String dto) {

                        ToastUtils.showShort("关注成功");
                        mRootView.followSuccess();
                    }
                });

    }

    public void removeFollow(int id) {
        // Wraps the single id in a one-element List<Integer>, the form the model's removeFollow
        // takes.
        mModel.removeFollow(Arrays.asList(id)).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String dto) {

                        ToastUtils.showShort("取消关注成功");
                        mRootView.removeFollowSuccess();
                    }
                });

    }

    /**
     * Liking is the one toggle whose result reaches the view, as a TaskRewardDto. removeLike,
     * addFav, removeFav and the other String-typed calls report success without the returned text.
     */
    public void addLike(int textId) {
        mModel.addLike(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<TaskRewardDto>(mErrorHandler, new com.google.gson.reflect.TypeToken<TaskRewardDto>() {
                }.getType()) {

                    @Override
                    public void success(TaskRewardDto data) {
                        mRootView.addLikeSuccess(data);
                    }
                });
    }

    public void removeLike(int textId) {
        mModel.removeLike(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.removeLikeSuccess();
                    }
                });
    }

    public void addFav(int textId) {
        mModel.addFav(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.addFavSuccess();
                    }
                });
    }

    public void rollback2Folder(int textId) {
        mModel.rollback2Folder(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.rollbackSuccess();
                    }
                });
    }

    public void recommend(int textId) {
        mModel.recommend(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.recommendSuccess();
                    }
                });
    }

    public void removeFav(int textId) {
        mModel.removeFav(textId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.removeFavSuccess();
                    }
                });
    }

    public void reportHandbook(int textId, String cause) {
        mModel.reportHandbook(textId, cause).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.reportSuccess();
                    }
                });
    }

    /**
     * aValue is the search text. isHaveAt is never sent; it is returned to the view on both
     * success and failure. Example: a refresh sets atPage to 1 and a success moves it to 2. A
     * failure sends a null list with the error flag true and keeps atPage.
     */
    public void atList(String aValue, boolean isRefresh, boolean isHaveAt) {
        if (isRefresh) {
            atPage = 1;
        }
        mModel.atList(aValue, atPage, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FindResultDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<FindResultDo>>() {
                }.getType()) {

                    @Override
                    public void success(List<FindResultDo> data) {


                        mRootView.atListSuccess(data, isRefresh, isHaveAt, false);
                        atPage++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);

                        mRootView.atListSuccess(null, isRefresh, isHaveAt, true);
                    }
                });

    }

    /**
     * position and callback go back to the view untouched, so it can remove the matching row
     * through the listener.
     */
    public void deleteComment(int id, int position, CommentSecondDeleteListener callback) {
        mModel.deleteComment(id).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.deleteRecommend(position, callback);
                    }
                });
    }

    /**
     * Sends the same model deleteComment request as deleteComment. It reports through
     * addBlackSuccess with the interdiction listener, the same view path that addBlack uses.
     */
    public void screenComment(int id, int position, CommentSecondInterdictionListener callback) {
        mModel.deleteComment(id).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.addBlackSuccess(position, callback);
                    }
                });
    }

    /**
     * Sends the InterdictionParam to the model. On success the view gets position and callback
     * back through addBlackSuccess.
     */
    public void addBlack(InterdictionParam param, int position, CommentSecondInterdictionListener callback) {
        mModel.addBlack(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String data) {
                        mRootView.addBlackSuccess(position, callback);
                    }
                });
    }
}
