/*
 * Declares the contract for three paged lists of UserHandbookDo: favourites, comments and likes.
 * Each Model request returns an RxJava Observable of ObserverResponse, and each has its own View
 * callback.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;

import io.reactivex.Observable;

import java.util.List;

public interface MessageUserListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Three separate paged callbacks for favourites, comments and likes, each with the same
         * refresh and error flags.
         */
        void myFavList(List<UserHandbookDo> list, boolean isRefresh, boolean isError);

        void myComList(List<UserHandbookDo> list, boolean isRefresh, boolean isError);

        void myLikeList(List<UserHandbookDo> list, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * All three Model requests take page first, then size, and none takes a type or user id.
         */
        Observable<ObserverResponse> getFavList(int page, int size);

        Observable<ObserverResponse> getUserCommentList(int page, int size);

        Observable<ObserverResponse> getLikeList(int page, int size);

    }
}
