/*
 * Declares the MVP contract for a paged list of the users someone follows, with follow and
 * unfollow actions. It has no separate list-error callback, so failure reaches the View only
 * through the isError flag of followList.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;

import io.reactivex.Observable;

import java.util.List;

public interface FollowContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void followList(List<FindResultDo> dataList, boolean isRefresh, boolean isError);

        void removeFollowSuccess(int position);

        void followSuccess(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The userId chooses whose follow list is loaded, as fansList does for fans.
         */
        Observable<ObserverResponse> watchList(int page, int pageSize, int userId);

        /**
         * Takes a list of ids, while follow takes one.
         */
        Observable<ObserverResponse> removeFollow(List<Integer> userIdList);

        Observable<ObserverResponse> follow(int beFollowMemberId);
    }
}
