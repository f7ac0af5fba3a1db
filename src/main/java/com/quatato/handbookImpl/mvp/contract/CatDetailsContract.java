package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the user's content tabs. The tabs are drafts, favourites, likes and square posts,
 * all fetched page by page.
 */
public interface CatDetailsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The list callbacks share the flags isRefresh and isError. The View uses them to
         * choose between replacing and appending, and to end loading when the request failed.
         */
        void userDraftList(List<HandbookDo> list, boolean isRefresh, boolean isError);

        void deleteDraft(int position);

        void myFavList(List<UserHandbookDo> list, boolean isRefresh, boolean isError);

        void myLikeList(List<UserHandbookDo> list, boolean isRefresh, boolean isError);

        void mySquareList(List<SquareHBDo> list, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getUserDraft(int page, int pageSize );

        Observable<ObserverResponse> getLikeList(int page, int pageSize );

        Observable<ObserverResponse> getFavList(int page, int pageSize );

        /**
         * Takes a list of ids, so several handbooks can be deleted in one request.
         */
        Observable<ObserverResponse> deleteText(List<Integer> handBookIdList );

        /**
         * The tabId value chooses which square tab is returned.
         */
        Observable<ObserverResponse> getSquare(int tabId, int page, int pageSize );
    }
}
