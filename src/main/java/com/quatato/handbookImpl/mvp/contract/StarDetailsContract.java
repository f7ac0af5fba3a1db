/*
 * Declares the star details contract: two paged requests, one filtered by topicId and one taking
 * only paging values, plus like, unlike, favourite and unfavourite by handbook id. Each request
 * returns an RxJava Observable of ObserverResponse. The View has a single list callback and four
 * action callbacks that return the handbook id and row position.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import io.reactivex.Observable;

import java.util.List;

public interface StarDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Only one list callback exists for both list requests, with isRefresh choosing replace or
         * append.
         */
        void squareItemList(List<SquareHBDo> list, boolean isRefresh, boolean isError);

        /**
         * Argument order is handbookId then position, as in OtherHandbookContract.
         */
        void addLikeSuccess(TaskRewardDto taskReward, int handbookId, int position);

        void removeLikeSuccess(int handbookId, int position);

        void addFavSuccess(int handbookId, int position);

        void removeFavSuccess(int handbookId, int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * topicId comes before page and size, and getMySubStarHandbook takes only the paging pair.
         */
        Observable<ObserverResponse> getSquare(int topicId, int page, int size);

        Observable<ObserverResponse> getMySubStarHandbook(int page, int size);

        /**
         * The four actions each take only a handbook id; the row position is not sent to the
         * Model.
         */
        Observable<ObserverResponse> addLike(int handbookId);

        Observable<ObserverResponse> removeLike(int handbookId);

        Observable<ObserverResponse> addFav(int handbookId);

        Observable<ObserverResponse> removeFav(int handbookId);
    }
}
