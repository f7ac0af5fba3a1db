/*
 * Declares the string tags that EventBus posters and subscribers share. They cover scene changes,
 * VIP purchase and payment results, exchanges, relation deletion, music play state, user and
 * diamond-store refresh, handbook and draft refresh, and login and logout. An event reaches a
 * handler only when poster and subscriber use the same constant.
 */
package com.quatato.handbookImpl.app;

/**
 * EventBus的标签配置
 */
public interface EventBusTags {


    String SCENE_CHANGE = "scene_change";
    String VIP_BUY_SUCCESS = "vip_buy_success";
    String WXPAY_SUCCESS = "wx_pay_success";

    String PAY_CALLBACK = "pay_callBack";
    String WX_PAY_CALLBACK = "wx_pay_callBack";

    String EXCHANGE_SUCCESS = "exchange_success";
    String RELATION_DELETE = "relation_delete";

    /**
     * 是否暂停播放音乐
     */
    String STOP_OR_PLAY_MUSIC = "stop_or_play_music";

    /**
     * 刷新用户信息
     */
    String REFRESH_USER_INFO = "refresh_user_info";

    /**
     * 刷新钻石商城
     */
    String REFRESH_STORE_DIAMOND = "refresh_diamond";

    /**
     * 刷新查询手册
     */
    String REFRESH_QUERY_HANDBOOK = "refresh_query_handbook";

    /**
     * 刷新新增手册
     */
    String REFRESH_ADD_HANDBOOK = "refresh_add_handbook";

    /**
     * 刷新修改手册
     */
    String REFRESH_UPDATE_HANDBOOK = "refresh_update_handbook";

    /**
     * 刷新删除手册
     */
    String REFRESH_DELETE_HANDBOOK = "refresh_delete_handbook";

    /**
     * 刷新查询手册草稿箱
     */
    String REFRESH_QUERY_DRAFT = "refresh_query_draft";

    String LOGOUT_SUCCESS = "logout_success";

    String LOGIN_SUCCESS = "login_success";

}
