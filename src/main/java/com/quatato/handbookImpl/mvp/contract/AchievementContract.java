/*
 * Declares the MVP contract for medals: listing medals, fetching unlocked ones, equipping one
 * through a MedalParam and uploading user info. The Model returns each request as an Observable of
 * ObserverResponse. The View callbacks receive medal ids as List<Long>.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import java.util.List;

public interface AchievementContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void medalListSuccess(List<Long> unlockMedalIdList);

        void unlockMedalSuccess(List<Long> unlockAllMedalIdList);

        /**
         * Takes no argument, so the View gets no returned data from the info upload.
         */
        void changSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> medalList();

        Observable<ObserverResponse> getUnlockMedal();

        Observable<ObserverResponse> equipMedal(MedalParam param);

        Observable<ObserverResponse> uploadUserInfo(UpdateInfoParam param);
    }
}
