/*
 * Declares the VIP purchase contract: the Model reads user info, places an order from a
 * VipPayParam, lists goods and asks for a quit trigger. Each request returns an RxJava Observable
 * of ObserverResponse, and the View gets one decoded object or list per request.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;

import io.reactivex.Observable;

import java.util.List;

public interface VipContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gets the whole VipOrderSuccessDto, while MainContract's View gets only its WxResultDTO
         * or an order string.
         */
        void orderSuccess(VipOrderSuccessDto vipOrderSuccessDto);

        void refreshUserInfo(UserInfoDo userInfoDo);

        void goodsList(List<VipGoodsDo> vipGoodsDos);

        /**
         * Gets a single VipGoodsDo rather than a list, unlike goodsList.
         */
        void quitTrigger(VipGoodsDo vipGoodsDo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getUserInfo();

        /**
         * Takes the same VipPayParam type as MainContract.Model.userOrder.
         */
        Observable<ObserverResponse> userOrder(VipPayParam vipPayParam);

        Observable<ObserverResponse> goodsList();

        Observable<ObserverResponse> quitCountTrigger();
    }
}
