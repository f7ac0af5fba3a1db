/*
 * Declares the home screen's contract, the widest in this package: twenty Model requests, each an
 * RxJava Observable of ObserverResponse, and eighteen View callbacks. The requests cover token
 * checks, channel, user extension info, scenes, announcements, inner ads, a sale offer, free VIP,
 * medals, head frames, tasks and VIP ordering. Most View callbacks take one decoded entity or
 * list. A few take no value, and taskList also carries a type.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipReceiveDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipTriggerDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.GongGaoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.XiaoQiWordsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipSaleDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 主页
 *
 */
public interface MainContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Carries no data, so the View learns only that the login step finished, not its result.
         */
        void loginCallback();

        void initChannel(ChannelDo channel);

        /**
         * addUserScene and editUserScene both take a SceneParam, but this callback gets only the
         * scene id as an int.
         */
        void onSaveSuccess(int sceneId);

        void refreshExtInfo(UserExtInfo userExtInfo);

        /**
         * Takes no argument, unlike refreshExtInfo, so any head-config data has to be read from
         * elsewhere.
         */
        void refreshHeadConfig();

        void getNewMsgSuccess(boolean hasNew);

        void getXiaoQiWordsSuccess(List<XiaoQiWordsDo> words);

        void sceneInfo(SceneDo sceneDo);

        void gonggao(List<GongGaoDo> gongGaoDos);

        void setInnerAd(List<InnerAdDo> innerAds);

        void showSalePopup(VipSaleDto vipSaleDto);

        void freeVipTrigger(FreeVipTriggerDo bean);

        void freeVipReceive(FreeVipReceiveDo bean);

        void unlockHeadFrameSuccess(List<Long> ids);

        void unlockMedalSuccess(List<Long> ids);

        /**
         * The int type matches the one taskAllList takes, so the View can tell which task list
         * arrived.
         */
        void taskList(List<TaskDto> list, int type);

        /**
         * The two payment callbacks differ in shape: WeChat gets the structured WxResultDTO nested
         * in VipOrderSuccessDto, while Alipay gets a plain order string.
         */
        void wechatOrderBody(VipOrderSuccessDto.WxResultDTO wxResultDTO);

        void aliOrderBody(String orderBody);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The only Model method here that takes a raw String, the token, rather than ids or a
         * param object.
         */
        Observable<ObserverResponse> verifyToken(String token);

        Observable<ObserverResponse> getNewMsg();

        Observable<ObserverResponse> headConfigList();

        Observable<ObserverResponse> queryChannel();

        Observable<ObserverResponse> getExtInfo();

        Observable<ObserverResponse> getCurrentScene();

        Observable<ObserverResponse> getSceneList();

        Observable<ObserverResponse> getXiaoQiWords();

        Observable<ObserverResponse> addUserScene(SceneParam param);

        Observable<ObserverResponse> editUserScene(SceneParam param);

        Observable<ObserverResponse> getGGList();

        Observable<ObserverResponse> listInnerAd();

        Observable<ObserverResponse> getSaleOffer();

        Observable<ObserverResponse> userOrder(VipPayParam vipPayParam);

        Observable<ObserverResponse> showFreeVipTrigger();//获得试用会员被动触发

        Observable<ObserverResponse> getFreeVip();

        Observable<ObserverResponse> getMedalConfig();

        Observable<ObserverResponse> getUnlockHeadFrame();

        Observable<ObserverResponse> getUnlockMedal();

        /**
         * Takes the same int type that taskList passes back to the View.
         */
        Observable<ObserverResponse> taskAllList(int type);
    }
}
