package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

/**
 * Contract for binding a phone number, done with the phone number and its SMS code.
 */
public interface BindPhoneContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void bindSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The phone number comes before the SMS code, so keep the two strings in this order.
         */
        Observable<ObserverResponse> bindPhone(String phone, String code);
    }
}
