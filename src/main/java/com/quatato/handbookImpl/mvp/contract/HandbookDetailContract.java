/*
 * Declares the MVP contract for one handbook's detail screen: its info, two-level comments, likes,
 * favourites, follows, reports, moving it back to a folder and blocking. Top-level comments come
 * in pages from getToplist and reach commentList with a total count. Replies are paged per parent
 * comment through getSecondlist. Several View callbacks take a listener, a position or a tag
 * alongside the data. Every Model method returns an Observable of ObserverResponse.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.listener.CommentSecondAddMoreListener;
import com.quatato.handbookImpl.listener.CommentSecondDeleteListener;
import com.quatato.handbookImpl.listener.CommentSecondInterdictionListener;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;
import com.quatato.handbookImpl.mvp.model.entity.response.SendCommentDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import io.reactivex.Observable;

import java.util.List;

public interface HandbookDetailContract {
    interface View extends IView {
        /**
         * The totalCount is the total number of comments reported with the page.
         */
        void commentList(List<CommentDo> dataList, long totalCount, boolean isRefresh, boolean isError);

        /**
         * Unlike the other paged callbacks, it takes isFirstPage and a
         * CommentSecondAddMoreListener instead of isRefresh and isError flags.
         */
        void commentSecondList(boolean isFirstPage, List<CommentSecondDo> dataList, CommentSecondAddMoreListener secondAddMoreListener);

        void recommendSuccess();

        /**
         * Takes a list position and a CommentSecondDeleteListener, while deleteComment in the
         * Model takes only the comment id.
         */
        void deleteRecommend(int position, CommentSecondDeleteListener secondDeleteListener);

        void followSuccess();

        void removeFollowSuccess();

        /**
         * Receives the sent comment as a SendCommentDto, plus an untyped Object tag and the
         * comment position.
         */
        void sendSuccess(SendCommentDto sendCommentDto,Object tag,int commentPosition);

        void textInfo(HandbookInfoDo mHandbookInfoDo);

        /**
         * isHaveAt is passed back unchanged from the request; isError is set when it failed.
         */
        void atListSuccess(List<FindResultDo> list, boolean isRefresh, boolean isHaveAt, boolean isError);

        /**
         * Among the like and favourite callbacks, only this one carries data, a TaskRewardDto.
         */
        void addLikeSuccess(TaskRewardDto taskReward);

        void removeLikeSuccess();

        void addFavSuccess();

        void removeFavSuccess();

        void reportSuccess();

        void rollbackSuccess();

        /**
         * The final modifier on the listener parameter is not part of the method signature, so
         * implementations may omit it.
         */
        void addBlackSuccess(int mAdapterPosition, final CommentSecondInterdictionListener listener);
    }

    interface Model extends IModel {
        /**
         * Paged by handbook id with page and pageSize.
         */
        Observable<ObserverResponse> getToplist(int handbookId, int page, int pageSize);

        /**
         * Reply pages are looked up by handbook and parent comment, with the page and page size.
         */
        Observable<ObserverResponse> getSecondlist(int textId, int parentCommentId, int page, int pageSize);

        Observable<ObserverResponse> recommend(int textId);

        Observable<ObserverResponse> deleteComment(int commentId);

        /**
         * Takes a single user id, while removeFollow takes a list.
         */
        Observable<ObserverResponse> follow(int followUserId);

        Observable<ObserverResponse> removeFollow(List<Integer> followUidList);

        Observable<ObserverResponse> sendComment(SendCommentParam param);

        Observable<ObserverResponse> getTextInfo(int textId);

        /**
         * Searches users by keyword for mentions, with the same page and pageSize paging.
         */
        Observable<ObserverResponse> atList(String keyword, int page, int pageSize);

        /**
         * The id is named beLikeId here but textId in removeLike.
         */
        Observable<ObserverResponse> addLike(int beLikeId);

        Observable<ObserverResponse> removeLike(int textId);

        Observable<ObserverResponse> addFav(int handbookId);

        Observable<ObserverResponse> removeFav(int textId);

        /**
         * The report content is sent as free text.
         */
        Observable<ObserverResponse> reportHandbook(int textId, String content);

        Observable<ObserverResponse> rollback2Folder(int handBookId);

        /**
         * Blocking sends one InterdictionParam, while addBlackSuccess on the View takes an adapter
         * position and a listener.
         */
        Observable<ObserverResponse> addBlack(InterdictionParam addBlackParam);
    }
}
