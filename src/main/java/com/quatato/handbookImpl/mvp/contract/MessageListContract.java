package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatMessageDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * MessageListContract
 *
 */
public interface MessageListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Same paging rule as elsewhere: isRefresh replaces the list, and isError marks a failed
         * load.
         */
        void messageList(List<MessageInfoDo> list, boolean isRefresh, boolean isError);

        void chatMessages(List<ChatMessageDo> list, boolean isRefresh, boolean isError);

        /**
         * Returns the list position so the row for that user can be updated in place.
         */
        void followSuccess(int position);

        void removeFollowSuccess(int position);

        /**
         * Echoes back agree and position so the view can mark which relation request finished.
         */
        void relationOptBack(int agree, int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Both list requests take the type first, then page and page size.
         */
        Observable<ObserverResponse> reciveList(int type, int page, int size);

        Observable<ObserverResponse> chatMessageList(int type, int page, int pageSize);

        /**
         * Takes a list of ids even when only one user is unfollowed.
         */
        Observable<ObserverResponse> removeFollow(List<Integer> userIds);

        Observable<ObserverResponse> follow(int userId);

        Observable<ObserverResponse> applyRelation(int agree,int msgId);
    }
}
