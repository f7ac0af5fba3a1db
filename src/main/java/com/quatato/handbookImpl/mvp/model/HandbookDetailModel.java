/*
 * Supplies every request of the handbook detail contract: text info, top-level and second-level
 * comment pages, sending and deleting comments, follow, favourite, like, report, the at-list
 * search, rollback2Folder, recommend and addBlack. Each method passes its arguments unchanged to
 * one ApiService created from the repository manager and returns that Observable without caching,
 * mapping or subscribing here, so retries, threading and error handling all depend on the caller.
 * Gson and Application are injected into fields after construction and set to null in onDestroy,
 * while apiService is not cleared.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HandbookDetailContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HandbookDetailModel extends BaseModel implements HandbookDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public HandbookDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // apiService is built here, before field injection, so all of the request methods below
        // share this one instance.
        apiService = new ApiService(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getTextInfo(int textId) {
        // Passes textId straight through; no check is made on it here.
        return apiService.getTextInfo(textId);
    }

    @Override
    public Observable<ObserverResponse> getToplist(int textId, int page, int pageSize) {
        // Argument order differs between the two list calls: here it is textId, page, pageSize,
        // while getSecondlist puts commentTopId between textId and page. Swapping two int
        // arguments will still compile, so the order must be kept in line with ApiService.
        return apiService.getToplist(textId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getSecondlist(int textId, int commentTopId, int page, int pageSize) {
        // commentTopId picks the top-level comment whose replies are paged, for example textId 12,
        // commentTopId 5, page 1 and pageSize 20 asks for the first 20 replies under comment 5 of
        // text 12.
        return apiService.getSecondlist(textId, commentTopId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> sendComment(SendCommentParam sendCommentParam) {
        return apiService.sendComment(sendCommentParam);
    }

    /**
     * @param heWatchId 喜欢的人id
     */
    @Override
    public Observable<ObserverResponse> follow(int heWatchId) {
        // Sends a single id, while removeFollow takes a list, so one follow call adds one user and
        // one removeFollow call can remove several.
        return apiService.follow(heWatchId);
    }

    /**
     * @param heWatchIds 喜欢的人列表
     */
    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> heWatchIds) {
        // The list goes to removefollow as given, with no filtering of empty or duplicate ids.
        return apiService.removefollow(heWatchIds);
    }

    @Override
    public Observable<ObserverResponse> addFav(int textId) {
        return apiService.addFav(textId);
    }

    @Override
    public Observable<ObserverResponse> removeFav(int textId) {
        // Add and remove come as separate calls with only textId, so the caller must know the
        // current favourite state to pick one.
        return apiService.removeFav(textId);
    }

    @Override
    public Observable<ObserverResponse> addLike(int textId) {
        return apiService.addLike(textId);
    }

    @Override
    public Observable<ObserverResponse> removeLike(int textId) {
        // As with favourites, the caller decides whether to call addLike or removeLike.
        return apiService.removeLike(textId);
    }

    @Override
    public Observable<ObserverResponse> reportHandbook(int textId, String content) {
        // The report content string is forwarded unchanged; empty or null content is not checked
        // here.
        return apiService.reportHandbook(textId, content);
    }

    @Override
    public Observable<ObserverResponse> atList(String keywords, int page, int pageSize) {
        // keywords, page and pageSize are forwarded as is, so paging rules and the handling of
        // empty keywords depend on the service.
        return apiService.atList(keywords, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> rollback2Folder(int textId) {
        return apiService.rollback2Folder(textId);
    }

    @Override
    public Observable<ObserverResponse> recommend(int textId) {
        return apiService.recommend(textId);
    }

    @Override
    public Observable<ObserverResponse> deleteComment(int commentId) {
        // Only the commentId is sent; whether the current user may delete that comment is not
        // checked here.
        return apiService.deleteComment(commentId);
    }

    @Override
    public Observable<ObserverResponse> addBlack(InterdictionParam interdictionParam) {
        // The whole InterdictionParam object is passed through unread; what it holds is not
        // checked in this model.
        return apiService.addBlack(interdictionParam);
    }
}
