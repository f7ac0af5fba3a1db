/*
 * Fixed event-name strings collected in one interface so any class can use them as constants. Each
 * value is the exact key string sent for a tracking event, so changing a value changes what is
 * recorded. Values mix an "Event_" mixed-case style with a lowercase "event_" style, and keys must
 * be matched exactly as written.
 */
package com.quatato.handbookImpl.mvp.model.entity;

/**
 * Interface fields are implicitly public static final, so each string is a compile-time constant
 * inlined into callers, and callers must be recompiled after a value changes.
 */
public interface UMEventTag {
    /*VIP页面曝光*/
    String EVENT_VIPEXPOSURE = "Event_VipExposure";
    /*VIP用户*/
    String EVENT_VIPUSER = "event_vipuser";
    /*购买*/
    String EVENT_BUYITEM = "Event_BuyItem";
    /*首页曝光*/
    String EVENT_HOMEPAGEEXPOSURE = "Event_HomePageExposure";
    /*活跃VIP用户*/
    String EVENT_ACTIVE_VIP_USER = "Event_ActiveVipUser";
    /*开屏曝光*/
    String EVENT_SPLASHEXPOSURE = "Event_SplashExposure";

    /**
     * 手帐广场页面点击埋点
     */
    String EVENT_HOMEPAGE_CLICK = "event_homepage_click";

    /**
     * 首页暗纹点击量的埋点[占位]
     */
    String EVENT_TASK_COUNT = "event_task_count";

    /**
     * 创建手帐入口点击埋点
     */
    String EVENT_CREATE_HANDBOOK = "event_create_handbook";

    /**
     * 发布手帐成功埋点
     */
    String EVENT_PUBLISH_HANDBOOK = "event_publish_handbook";

    /**
     * 放入贴纸使用量
     */
    String EVENT_STICKER_USE = "event_sticker_use";

    /**
     * 使用手帐模板量
     */
    String EVENT_TEMPLATE_USE = "event_template_use";

    /**
     * 创建手帐点击量
     */
    String EVENT_CREATE_HANDBOOKS = "event_create_handbooks";

    /*小器聊天数量*/
    String EVENT_HOME_XIAOQI_TALK = "event_home_xiaoqi_talk";

    /*新手引导点击次数*/
    String EVENT_GUIDE_CLICK = "event_guide_click";

    /*新手引导弹窗次数*/
    String EVENT_GUIDE_COUNT = "event_guide_count";

    /*星球弹窗次数*/
    String EVENT_PLANET_SHOW = "event_planet_show";

    /*权限获取弹窗次数*/
    String EVENT_PERMISSION_SHOW = "event_permission_show";

    /*登陆界面人数*/
    String EVENT_LOGIN_COUNT = "event_login_count";

    /*选择登陆方式*/
    String EVENT_LOGIN_SHOW = "event_login_show";

    /*渠道包激活量*/
    String EVENT_OPENSCREEN_COUNT = "event_openscreen_count";

    /*签到弹窗*/
    String EVENT_SIGNIN_COUNT = "event_signin_count";

    /*获取登陆状态*/
    String EVENT_LOGIN_CHECK_IS_LOGIN = "event_login_check_is_login";

    /**
     * Shares the lowercase event_login_check_ prefix with EVENT_LOGIN_CHECK_IS_LOGIN above.
     */
    String EVENT_LOGIN_CHECK_ACTIVITY_NULL = "event_login_check_activity_null";

    /**
     * Four purchase keys, one per item category, all in the lowercase event_buy_ form and distinct
     * from the mixed-case Event_BuyItem key.
     */
    String EVENT_BUY_STICKER = "event_buy_sticker";
    String EVENT_BUY_BACKGROUND = "event_buy_background";
    String EVENT_BUY_FONTS = "event_buy_fonts";
    String EVENT_BUY_BRUSHES = "event_buy_brushes";

    String EVENT_PAYPOP_COUNT = "event_paypop_count";

    String EVENT_STOREPOP_COUNT = "event_storepop_count";

    String EVENT_VIDEOAD_COUNT = "event_videoad_count";

    String EVENT_RANK_COUNT = "event_rank_count";

    /**
     * The value is the constant name lowercased, including its evnet spelling, and
     * EVNET_HOMEPAGE_SHOW below follows the same pattern.
     */
    String EVNET_VIPPAGE_SHOW = "evnet_vippage_show";

    //首页显示
    String EVNET_HOMEPAGE_SHOW = "evnet_homepage_show";

    //进入商城
    String EVENT_STORE_SHOW = "event_store_show";


    //开始去点击事件
    String EVENT_SPLASH_TO_NEXT = "event_splash_to_next";

    //开始广告事件
    String EVENT_SPLASH_PLAY_AD = "event_splash_play_ad";


    //广告预加载请求开始（拉取广告配置）
    String EVENT_SPLASH_QUERY_AD_CONFIG = "event_splash_query_ad_config";
    /**
     * Sits among the splash keys that share the event_splash_ prefix.
     */
    String EVENT_SPLASH_TO_MAIN = "event_splash_to_main";
    //点击申请敏感权限
    String EVENT_SPLASH_APPLY_FIRST = "event_splash_apply_first";
    //点击申请必要权限
    String EVENT_SPLASH_APPLY_SECOND = "event_splash_apply_second";
}
