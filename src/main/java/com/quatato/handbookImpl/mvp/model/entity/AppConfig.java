package com.quatato.handbookImpl.mvp.model.entity;

import com.quatato.handbookImpl.R;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed menus and tab lists of the app. Screens copy these lists before changing their length,
 * but the beans themselves are shared, so a change to a bean shows in every later copy.
 */
public class AppConfig {

    /**
     * 主页左侧选项. The first entry, 107 更多 (which lists the inner ads 7/8/9 in a popup), is the ad
     * slot: MainActivity replaces it by the ad when exactly one inner ad is present, keeps it when
     * there are several, and removes it when there is none. 103 兑换屋 is dropped in ad-pass mode.
     */
    public static final List<HomeOptBean> HOME_OPT_LEFT = Arrays.asList(
            new HomeOptBean(107, "更多", R.drawable.icon_happy),
            new HomeOptBean(100, "签到", R.drawable.icon_sigin),
            new HomeOptBean(101, "悬赏", R.drawable.icon_task),
            new HomeOptBean(102, "精选榜", R.drawable.icon_rank),
            new HomeOptBean(103, "兑换屋", R.drawable.icon_exchange)
    );

    /**
     * 主页右侧选项. Only 109 shows its title under the icon.
     */
    public static final List<HomeOptBean> HOME_OPT_RIGHT = Arrays.asList(
            new HomeOptBean(109, "喵大人", R.drawable.vip),
            new HomeOptBean(105, "场景切换", R.drawable.icon_change_scene),
            new HomeOptBean(106, "成就", R.drawable.icon_medal),
            new HomeOptBean(104, "小黑屋", R.drawable.icon_backroom),
            new HomeOptBean(108, "社群", R.drawable.icon_qq)
    );

    /**
     * 我的手帐标签, in CatDetailsFragment's order: 1 广场, 2 喜欢, 3 收藏, 4 草稿.
     */
    public static final List<TabTittleBean> USER_HB_TAB = Arrays.asList(
            new TabTittleBean("广场", R.drawable.icon_square),
            new TabTittleBean("喜欢", R.drawable.zan),
            new TabTittleBean("收藏", R.drawable.collection),
            new TabTittleBean("草稿", R.drawable.drafting_box)
    );

    /**
     * 商店标签, in StoreActivity.getStoreType's order: item types 6 贴纸, 3 画笔, 2 字体, 1 背景.
     */
    public static final List<TabTittleBean> STORE_TAB = Arrays.asList(
            new TabTittleBean("贴纸", R.drawable.tab_sticker),
            new TabTittleBean("画笔", R.drawable.tab_brushes),
            new TabTittleBean("字体", R.drawable.tab_fonts),
            new TabTittleBean("背景", R.drawable.tab_background)
    );

    /**
     * 喵大人特权, shown four to a row in two rows.
     */
    public static final List<TabTittleBean> VIP_TEQUAN = Arrays.asList(
            new TabTittleBean("免广告", R.drawable.vip_no_ad),
            new TabTittleBean("贴纸免费", R.drawable.vip_tiezhi),
            new TabTittleBean("画笔免费", R.drawable.vip_brush),
            new TabTittleBean("字体免费", R.drawable.vip_font),
            new TabTittleBean("背景免费", R.drawable.vip_background),
            new TabTittleBean("尊贵身份", R.drawable.vip_shenfen),
            new TabTittleBean("专属名牌", R.drawable.vip_mingpai),
            new TabTittleBean("敬请期待", R.drawable.vip_qidai)
    );

    /**
     * 关系类型 1闺蜜 2哥们 3恋人 4良师 5宠徒; the backgrounds are selectors on the selected state.
     * Count and total are filled in when the create popup opens.
     */
    public static final List<RelationBean> RELATION_MENU = Arrays.asList(
            new RelationBean(1, "闺蜜", R.drawable.select_relation_guimi_bg, R.drawable.r_icon_guimi),
            new RelationBean(2, "哥们", R.drawable.select_relation_gemen_bg, R.drawable.r_icon_gemen),
            new RelationBean(3, "恋人", R.drawable.select_relation_lianren_bg, R.drawable.r_icon_lianren),
            new RelationBean(4, "良师", R.drawable.select_relation_liangshi_bg, R.drawable.r_icon_liangshi),
            new RelationBean(5, "宠徒", R.drawable.select_relation_chongtu_bg, R.drawable.r_icon_chongtu)
    );

    /**
     * 设置选项 1:音效 2:音乐 3:个性推荐 (the three switches, in this order) 4:QQ群 5:账号管理 6:鼓励我们.
     * An icon of 0 shows no icon.
     */
    public static final List<SettingBean> SETTING_BEANS = Arrays.asList(
            new SettingBean(1, "音效", R.drawable.yinxiao, true, true),
            new SettingBean(2, "音乐", R.drawable.sound, true, true),
            new SettingBean(3, "个性推荐", 0, true, true),
            new SettingBean(4, "QQ群", R.drawable.share_qq, false, false),
            new SettingBean(5, "账号管理", R.drawable.account, false, false),
            new SettingBean(6, "鼓励我们", R.drawable.encourage, false, false)
    );

    /**
     * 编辑颜色 for brushes and text, as "#RRGGBB"; the first one is selected by default.
     */
    public static final List<EditColorBean> EDIT_COLOR = Arrays.asList(
            new EditColorBean("#000000"),
            new EditColorBean("#FFFFFF"),
            new EditColorBean("#7F7F7F"),
            new EditColorBean("#C3C3C3"),
            new EditColorBean("#E53935"),
            new EditColorBean("#FF8A80"),
            new EditColorBean("#FB8C00"),
            new EditColorBean("#FFCC80"),
            new EditColorBean("#FDD835"),
            new EditColorBean("#FFF59D"),
            new EditColorBean("#43A047"),
            new EditColorBean("#A5D6A7"),
            new EditColorBean("#00ACC1"),
            new EditColorBean("#80DEEA"),
            new EditColorBean("#1E88E5"),
            new EditColorBean("#90CAF9"),
            new EditColorBean("#8E24AA"),
            new EditColorBean("#CE93D8"),
            new EditColorBean("#D81B60"),
            new EditColorBean("#F48FB1"),
            new EditColorBean("#6D4C41"),
            new EditColorBean("#BCAAA4")
    );
}
