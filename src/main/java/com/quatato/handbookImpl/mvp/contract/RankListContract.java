/*
 * Declares the ranking list contract: a paged rank list, the user's own rank, and follow or
 * unfollow actions. Each Model request returns an RxJava Observable of ObserverResponse, and the
 * View gets the decoded list, a RankSelfDo or a row position.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankSelfDo;

import io.reactivex.Observable;

import java.util.List;

public interface RankListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Paged ranking; isRefresh replaces the list, and isError marks a failed load.
         */
        void rankList(List<RankItemDo> list, boolean isRefresh, boolean isError);

        /**
         * The position lets the View update one ranked row instead of reloading the page.
         */
        void followSuccess(int position);

        void removeFollowSuccess(int position);

        void selfRank(RankSelfDo rankSelfDo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getRankList(int type, int page, int size);

        /**
         * follow takes one id, but removeFollow takes a List<Integer>, so a single unfollow still
         * needs a one-element list.
         */
        Observable<ObserverResponse> follow(int followUserId);

        Observable<ObserverResponse> removeFollow(List<Integer> ids);

        /**
         * Takes the same int type as getRankList, so both calls should use one type value for a
         * given tab.
         */
        Observable<ObserverResponse> getSelfRank(int type);
    }
}
