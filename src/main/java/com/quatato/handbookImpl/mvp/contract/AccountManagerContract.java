/*
 * Declares the MVP contract for logging out, binding a phone and unregistering. Each Model method
 * returns an RxJava Observable of ObserverResponse, and the View has one success callback for
 * each.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

public interface AccountManagerContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void logoutSuccess();
        void bindSuccess(String phone);
        void unregisterSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ObserverResponse> logout();

        /**
         * Takes the phone number first and the code second. The View's bindSuccess gets only the
         * phone back.
         */
        Observable<ObserverResponse> bindPhone(String phone, String code);

        Observable<ObserverResponse> unregister();
    }
}
