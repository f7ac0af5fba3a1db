/*
 * Declares the private chat contract: the Model sends a message through a param object and reads
 * chat items for a receiver in pages. The View gets the sent item, a paged list and a plain
 * refresh list.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatItemDo;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;

import io.reactivex.Observable;

import java.util.List;

public interface PrivateChatContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void sendSuccess(ChatItemDo chatItemDo);

        void chatList(List<ChatItemDo> list, boolean isRefresh, boolean isError);

        /**
         * Has no isRefresh or isError flags, unlike chatList, so it gets a flat list of items.
         */
        void refreshMessages(List<ChatItemDo> chatItemDos);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> userMsg(PrivateChatMessageParam privateChatMessageParam);

        /**
         * Shares its exact signature (receiverId, page, size) with getChatMsgs, so a swapped call
         * still compiles.
         */
        Observable<ObserverResponse> getHasNewChatMsg(int receiverId, int page, int size);

        Observable<ObserverResponse> getChatMsgs(int receiverId, int page, int size);
    }
}
