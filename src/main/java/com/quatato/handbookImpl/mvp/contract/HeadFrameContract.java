/*
 * Declares the head-frame screen's contract: the Model's three requests each return an RxJava
 * Observable of the shared ObserverResponse wrapper, and the View receives frame ids as List<Long>
 * plus a no-argument signal after equipping.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 头像框
 *
 */
public interface HeadFrameContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void unlockFrameSuccess(List<Long> ids);

        void headFrameListSuccess(List<Long> ids);

        void changSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getUnlockHeadFrame();

        Observable<ObserverResponse> headFrameList();

        /**
         * Takes a HeadFrameParam request object instead of bare ids, and changSuccess passes no
         * data back.
         */
        Observable<ObserverResponse> equipHeadFrame(HeadFrameParam param);
    }
}
