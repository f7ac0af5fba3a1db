package com.quatato.handbookImpl.mvp.model.entity;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.gmorelib.config.TTFullScreenAdHelper;

import lombok.Data;

/**
 * 队列弹窗数据Bean
 */
@Data
public class PopupQueueInfo {
    /*优先级 0：最低    1：次低   10：高级   11：最高*/
    private int priority;
    /*状态  0：未触发 1：触发，2，结束*/
    private int status;
    /*view组件*/
    private BasePopupView popupView;
    /*能否屏蔽 默认为false 具有优先级的都能屏蔽*/
    private boolean isCanClose;
    /*插屏广告*/
    private TTFullScreenAdHelper interstitialAd;
}
