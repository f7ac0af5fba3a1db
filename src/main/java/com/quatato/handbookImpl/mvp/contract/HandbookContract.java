/*
 * Declares the MVP contract for binding a phone, resetting or setting the handbook password, and
 * loading the user's folders. Model methods return Observables of ObserverResponse. The View
 * receives the bound phone, the set password and a HandbookFolderDo list.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;

import io.reactivex.Observable;

import java.util.List;

public interface HandbookContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void bindSuccess(String phone);
        /**
         * Takes no argument, unlike setPwdSuccess, which is handed the password string.
         */
        void changePsd();
        void folderList(List<HandbookFolderDo> data);
        void setPwdSuccess(String pwd);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> bindPhone(String phone, String verifyCode);
        /**
         * Resetting the password needs the verification code sent beforehand.
         */
        Observable<ObserverResponse> resetBookPwd(String password, String code);
        Observable<ObserverResponse> getUserFolder();
        Observable<ObserverResponse> setHandbookPassword(String password);
    }
}
