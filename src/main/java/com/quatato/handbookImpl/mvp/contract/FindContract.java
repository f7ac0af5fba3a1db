/*
 * Declares the MVP contract for searching users and handbooks and for liking or favouriting
 * handbooks from the results. Both searches take a FindParam and return pages through callbacks
 * with isRefresh and isError flags. Users arrive as FindResultDo and handbooks as SquareHBDo. Each
 * like and favourite request takes a single int id.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.request.FindParam;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import io.reactivex.Observable;

import java.util.List;

public interface FindContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void searchResult(List<FindResultDo> dataList, boolean isRefresh, boolean isError);

        void searchHandbookResult(List<SquareHBDo> dataList, boolean isRefresh, boolean isError);

        /**
         * Unlike the other three toggles, it also gets a TaskRewardDto, and the id is named
         * sourceId instead of textId.
         */
        void addLikeSuccess(TaskRewardDto taskReward, int sourceId, int positionInList);

        /**
         * The remaining callbacks take the handbook id and the list position. These identify the
         * changed entry without reloading the list.
         */
        void addFavSuccess(int textId, int position);

        void removeLikeSuccess(int textId, int position);

        void removeFavSuccess(int textId, int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> search(FindParam param );

        Observable<ObserverResponse> searchHandbook(FindParam param );

        /**
         * The id is named beLikeId here but handbookId in the other three toggles.
         */
        Observable<ObserverResponse> addLike(int beLikeId );

        Observable<ObserverResponse> addFav(int handbookId);

        Observable<ObserverResponse> removeLike(int handbookId);

        Observable<ObserverResponse> removeFav(int handbookId);
    }
}
