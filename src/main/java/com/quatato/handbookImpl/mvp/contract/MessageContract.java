/*
 * Declares the message screen's contract: one Model request reads unread counts into a
 * MessageCountDo, and another marks messages read by an int type that the View's success callback
 * passes back.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageCountDo;

import io.reactivex.Observable;

/**
 * ================================================
 * 信息
 * <p>
 * ================================================
 */
public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void messageCount(MessageCountDo messageCountDo);

        void oneKeyReadSuccess(int type);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> msgUnreadCount();

        Observable<ObserverResponse> oneKeyRead(int type);
    }
}
