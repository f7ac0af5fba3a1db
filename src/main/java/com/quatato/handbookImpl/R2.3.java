package com.quatato.handbookImpl;

/**
 * Every field below is a static final int set to a literal, so javac copies the number into each
 * class that reads it. Changing a value here without rebuilding those classes leaves them holding
 * the old number. Neither nested class has any method or mutable state, so reading the fields
 * needs no locking or ordering.
 */
public final class R2 {
  /**
   * The values here run from 2974 to 3453 in steps of one with no gaps or repeats, giving 3453 -
   * 2974 + 1 = 480 entries. Keep every value distinct: two names sharing a number could not both
   * appear as case labels in one switch, and a lookup from number back to name would be ambiguous.
   */
  public static final class id {
    /**
     * Entries are in the order of their names compared character by character in ASCII. Upper case
     * sorts before the underscore, which sorts before lower case, and each value is one more than
     * the one above it. A name added in its sorted place shifts every later value by one.
     */
    public static final int BOTTOM_END = 2974;

    public static final int BOTTOM_START = 2975;

    public static final int FixedBehind = 2976;

    public static final int FixedFront = 2977;

    public static final int MatchLayout = 2978;

    public static final int Scale = 2979;

    public static final int TOP_END = 2980;

    public static final int TOP_START = 2981;

    public static final int Translate = 2982;

    /**
     * This name starts with an underscore, which falls between upper-case and lower-case letters.
     * That is why it sits after TOP_START and Translate (2981, 2982) and before abl_cat (2984).
     */
    public static final int _ll_temp = 2983;

    public static final int abl_cat = 2984;

    public static final int abl_exchange = 2985;

    public static final int abl_star = 2986;

    public static final int abl_store = 2987;

    public static final int accessibility_action_clickable_span = 2988;

    /**
     * The numeric suffix is sorted as text, not as a number, so the value of
     * accessibility_custom_action_n cannot be computed as 2989 + n. For example, _2 is 3001, not
     * 2991, because _10 through _19 (2991 to 3000) sort ahead of it. Look each one up by name.
     */
    public static final int accessibility_custom_action_0 = 2989;

    public static final int accessibility_custom_action_1 = 2990;

    /**
     * This value follows directly after accessibility_custom_action_1 (2990), not after _9. Text
     * order places "10" before "2".
     */
    public static final int accessibility_custom_action_10 = 2991;

    public static final int accessibility_custom_action_11 = 2992;

    public static final int accessibility_custom_action_12 = 2993;

    public static final int accessibility_custom_action_13 = 2994;

    public static final int accessibility_custom_action_14 = 2995;

    public static final int accessibility_custom_action_15 = 2996;

    public static final int accessibility_custom_action_16 = 2997;

    public static final int accessibility_custom_action_17 = 2998;

    public static final int accessibility_custom_action_18 = 2999;

    public static final int accessibility_custom_action_19 = 3000;

    /**
     * This entry comes after _19 (3000) and before _20 (3002), which follows from the text order
     * of the suffixes.
     */
    public static final int accessibility_custom_action_2 = 3001;

    public static final int accessibility_custom_action_20 = 3002;

    public static final int accessibility_custom_action_21 = 3003;

    public static final int accessibility_custom_action_22 = 3004;

    public static final int accessibility_custom_action_23 = 3005;

    public static final int accessibility_custom_action_24 = 3006;

    public static final int accessibility_custom_action_25 = 3007;

    public static final int accessibility_custom_action_26 = 3008;

    public static final int accessibility_custom_action_27 = 3009;

    public static final int accessibility_custom_action_28 = 3010;

    public static final int accessibility_custom_action_29 = 3011;

    /**
     * This value is 3012, eleven places after _2 at 3001, because _20 through _29 sort between
     * them.
     */
    public static final int accessibility_custom_action_3 = 3012;

    public static final int accessibility_custom_action_30 = 3013;

    public static final int accessibility_custom_action_31 = 3014;

    /**
     * The run _4 through _9 takes 3015 to 3020. The last one is directly followed by action0 at
     * 3021, so nothing can be added between them without renumbering.
     */
    public static final int accessibility_custom_action_4 = 3015;

    public static final int accessibility_custom_action_5 = 3016;

    public static final int accessibility_custom_action_6 = 3017;

    public static final int accessibility_custom_action_7 = 3018;

    public static final int accessibility_custom_action_8 = 3019;

    public static final int accessibility_custom_action_9 = 3020;

    /**
     * "action0" sorts before "action_bar" because the digit '0' has a lower ASCII code than the
     * underscore.
     */
    public static final int action0 = 3021;

    public static final int action_bar = 3022;

    public static final int action_bar_activity_content = 3023;

    public static final int action_bar_container = 3024;

    public static final int action_bar_root = 3025;

    public static final int action_bar_spinner = 3026;

    public static final int action_bar_subtitle = 3027;

    public static final int action_bar_title = 3028;

    public static final int action_container = 3029;

    public static final int action_context_bar = 3030;

    public static final int action_divider = 3031;

    public static final int action_image = 3032;

    public static final int action_menu_divider = 3033;

    public static final int action_menu_presenter = 3034;

    public static final int action_mode_bar = 3035;

    public static final int action_mode_bar_stub = 3036;

    public static final int action_mode_close_button = 3037;

    public static final int action_text = 3038;

    public static final int actions = 3039;

    public static final int activity_chooser_view_content = 3040;

    public static final int add = 3041;

    public static final int add_frame = 3042;

    public static final int alertTitle = 3043;

    /**
     * Names such as always, auto, bold, center and end are field identifiers only. The int they
     * hold is a place in this sequence and does not encode the word's meaning.
     */
    public static final int always = 3044;

    public static final int anim_num = 3045;

    public static final int anv_countdown = 3046;

    public static final int async = 3047;

    public static final int attachPopupContainer = 3048;

    public static final int auto = 3049;

    public static final int automatic = 3050;

    public static final int banner = 3051;

    public static final int beginning = 3052;

    public static final int blocking = 3053;

    public static final int bold = 3054;

    public static final int bottom = 3055;

    public static final int bottomPopupContainer = 3056;

    public static final int bsrl_itmes = 3057;

    public static final int bsrl_list = 3058;

    public static final int bt_level_bottom = 3059;

    public static final int bt_level_down = 3060;

    public static final int bt_level_top = 3061;

    public static final int bt_level_up = 3062;

    public static final int buttonPanel = 3063;

    public static final int cancel_action = 3064;

    public static final int cancel_button = 3065;

    public static final int cancel_tv = 3066;

    /**
     * Case matters for these names. center (3067) is separate from ksad_center (3384), and end
     * (3155) is separate from TOP_END and BOTTOM_END.
     */
    public static final int center = 3067;

    public static final int centerPopupContainer = 3068;

    public static final int check_view = 3069;

    public static final int checkbox = 3070;

    public static final int checked = 3071;

    public static final int chip = 3072;

    /**
     * chip, chip1, chip2 and chip3 are separate fields with consecutive values, 3072 to 3075. The
     * digit suffix is part of the name and is not an index offset, even though it happens to line
     * up here.
     */
    public static final int chip1 = 3073;

    public static final int chip2 = 3074;

    public static final int chip3 = 3075;

    public static final int chip_group = 3076;

    public static final int chronometer = 3077;

    public static final int circular_bubble = 3078;

    public static final int civ_from_head = 3079;

    public static final int civ_head = 3080;

    public static final int civ_head_my = 3081;

    public static final int clear_text = 3082;

    public static final int clipLayout = 3083;

    public static final int collapseActionView = 3084;

    public static final int color_picker = 3085;

    public static final int confirm_button = 3086;

    public static final int confirm_tv = 3087;

    public static final int container = 3088;

    public static final int content = 3089;

    public static final int contentPanel = 3090;

    public static final int continuous = 3091;

    public static final int continuous_texts_ends = 3092;

    public static final int coordinator = 3093;

    public static final int ctl_cat = 3094;

    public static final int ctl_exchange = 3095;

    public static final int ctl_star = 3096;

    public static final int ctl_store = 3097;

    public static final int custom = 3098;

    public static final int customPanel = 3099;

    public static final int cut = 3100;

    public static final int cut_shape = 3101;

    public static final int cut_view = 3102;

    public static final int cv_second = 3103;

    public static final int cv_sticker = 3104;

    public static final int dash_line = 3105;

    public static final int date_picker_actions = 3106;

    public static final int decor_content_parent = 3107;

    public static final int default_activity_button = 3108;

    public static final int default_item_city_name_tv = 3109;

    public static final int delete_tv = 3110;

    public static final int design_bottom_sheet = 3111;

    public static final int design_menu_item_action_area = 3112;

    public static final int design_menu_item_action_area_stub = 3113;

    public static final int design_menu_item_text = 3114;

    public static final int design_navigation_view = 3115;

    public static final int dialog_button = 3116;

    public static final int disableHome = 3117;

    public static final int discrete_ticks = 3118;

    public static final int discrete_ticks_texts = 3119;

    public static final int discrete_ticks_texts_ends = 3120;

    public static final int drawerContentContainer = 3121;

    public static final int drawerLayout = 3122;

    public static final int dropdown_menu = 3123;

    public static final int edit_add_font_size = 3124;

    public static final int edit_add_font_size_bt = 3125;

    public static final int edit_add_font_space = 3126;

    public static final int edit_add_row_space = 3127;

    public static final int edit_brush = 3128;

    public static final int edit_clear_text = 3129;

    public static final int edit_close = 3130;

    public static final int edit_font_size = 3131;

    public static final int edit_font_space = 3132;

    public static final int edit_front = 3133;

    public static final int edit_less_font_size = 3134;

    public static final int edit_less_font_size_bt = 3135;

    public static final int edit_less_font_space = 3136;

    public static final int edit_less_row_space = 3137;

    public static final int edit_query = 3138;

    public static final int edit_row_space = 3139;

    public static final int edit_save_date_layout = 3140;

    public static final int edit_sticker_layout = 3141;

    public static final int edit_store_un = 3142;

    public static final int edit_text_color = 3143;

    public static final int edit_text_color_bt = 3144;

    public static final int edit_text_font = 3145;

    public static final int edit_text_font_bt = 3146;

    public static final int edit_text_input = 3147;

    public static final int edit_text_input_bt = 3148;

    public static final int edit_text_input_ed = 3149;

    public static final int edit_text_layout = 3150;

    public static final int edit_text_sure = 3151;

    public static final int edit_top = 3152;

    public static final int empty_iv = 3153;

    public static final int enable_service_text = 3154;

    public static final int end = 3155;

    public static final int end_padder = 3156;

    public static final int et_address = 3157;

    public static final int et_beizhu = 3158;

    public static final int et_code = 3159;

    public static final int et_comment = 3160;

    public static final int et_content = 3161;

    public static final int et_find = 3162;

    public static final int et_input = 3163;

    public static final int et_name = 3164;

    public static final int et_phone = 3165;

    public static final int et_pwd = 3166;

    public static final int et_title = 3167;

    public static final int expand_activities_button = 3168;

    public static final int expanded_menu = 3169;

    public static final int fade = 3170;

    public static final int fill = 3171;

    public static final int filled = 3172;

    public static final int finger_center = 3173;

    /**
     * fixed (3174) and FixedFront (2977) differ only in case and suffix. Upper-case names all sort
     * to the top of this block.
     */
    public static final int fixed = 3174;

    public static final int fl_ad = 3175;

    public static final int fl_color = 3176;

    public static final int fl_color_layout = 3177;

    public static final int fl_edit = 3178;

    public static final int fl_screen = 3179;

    public static final int fl_top = 3180;

    public static final int floating = 3181;

    public static final int forever = 3182;

    public static final int fragment = 3183;

    public static final int fragment_container_view_tag = 3184;

    public static final int fullPopupContainer = 3185;

    public static final int ghost_view = 3186;

    public static final int ghost_view_holder = 3187;

    public static final int glide_custom_view_target_tag = 3188;

    public static final int gone = 3189;

    public static final int group_divider = 3190;

    public static final int hardware = 3191;

    public static final int height = 3192;

    public static final int home = 3193;

    public static final int homeAsUp = 3194;

    public static final int horizontal = 3195;

    public static final int hv_first = 3196;

    public static final int hv_frame = 3197;

    public static final int hv_head = 3198;

    public static final int hv_second = 3199;

    public static final int hv_third = 3200;

    public static final int icon = 3201;

    public static final int icon_group = 3202;

    public static final int id_city = 3203;

    public static final int id_district = 3204;

    public static final int id_province = 3205;

    public static final int id_tag_autolayout_margin = 3206;

    public static final int id_tag_autolayout_padding = 3207;

    public static final int id_tag_autolayout_size = 3208;

    public static final int ifRoom = 3209;

    public static final int image = 3210;

    public static final int img_center = 3211;

    public static final int indicator_arrow = 3212;

    public static final int indicator_container = 3213;

    public static final int info = 3214;

    public static final int isb_progress = 3215;

    public static final int it_text = 3216;

    public static final int italic = 3217;

    public static final int item_touch_helper_previous_elevation = 3218;

    public static final int iv_achievement = 3219;

    public static final int iv_ad = 3220;

    public static final int iv_add = 3221;

    public static final int iv_agree = 3222;

    public static final int iv_album = 3223;

    public static final int iv_app_icon = 3224;

    public static final int iv_arrow = 3225;

    public static final int iv_auth = 3226;

    public static final int iv_back = 3227;

    public static final int iv_bg = 3228;

    public static final int iv_camera = 3229;

    public static final int iv_cancel = 3230;

    public static final int iv_cat = 3231;

    public static final int iv_check = 3232;

    public static final int iv_clear = 3233;

    public static final int iv_close = 3234;

    public static final int iv_color = 3235;

    public static final int iv_confirm = 3236;

    public static final int iv_content = 3237;

    public static final int iv_cover = 3238;

    public static final int iv_default = 3239;

    public static final int iv_delete = 3240;

    public static final int iv_detail_back = 3241;

    public static final int iv_dir_cover = 3242;

    public static final int iv_down = 3243;

    public static final int iv_edit = 3244;

    public static final int iv_fav = 3245;

    public static final int iv_find = 3246;

    public static final int iv_first = 3247;

    public static final int iv_fish = 3248;

    public static final int iv_frame = 3249;

    public static final int iv_icon = 3250;

    public static final int iv_image = 3251;

    public static final int iv_item = 3252;

    public static final int iv_kouzi = 3253;

    /**
     * iv_kuang1 and iv_kuang2 are adjacent, 3254 and 3255, only because no other name sorts
     * between them. Do not rely on the gap staying one.
     */
    public static final int iv_kuang1 = 3254;

    public static final int iv_kuang2 = 3255;

    public static final int iv_level = 3256;

    public static final int iv_like = 3257;

    public static final int iv_line = 3258;

    public static final int iv_loading = 3259;

    public static final int iv_logo = 3260;

    public static final int iv_main = 3261;

    public static final int iv_manager = 3262;

    public static final int iv_message = 3263;

    public static final int iv_notice = 3264;

    public static final int iv_official = 3265;

    public static final int iv_opt = 3266;

    public static final int iv_photo = 3267;

    public static final int iv_picture = 3268;

    public static final int iv_pop = 3269;

    public static final int iv_privacy_back = 3270;

    public static final int iv_qq = 3271;

    public static final int iv_question = 3272;

    public static final int iv_rank = 3273;

    /**
     * iv_rank (3273) sorts before iv_rank1 to iv_rank3 (3274 to 3276) because a shorter name that
     * is a prefix of another comes first.
     */
    public static final int iv_rank1 = 3274;

    public static final int iv_rank2 = 3275;

    public static final int iv_rank3 = 3276;

    public static final int iv_recommend = 3277;

    public static final int iv_relation_icon = 3278;

    public static final int iv_return = 3279;

    public static final int iv_right = 3280;

    public static final int iv_right2 = 3281;

    /**
     * iv_right2 (3281) sorts before iv_right_1 (3282) because the digit '2' has a lower ASCII code
     * than the underscore.
     */
    public static final int iv_right_1 = 3282;

    public static final int iv_right_2 = 3283;

    public static final int iv_right_3 = 3284;

    public static final int iv_sale = 3285;

    public static final int iv_scale = 3286;

    public static final int iv_scene = 3287;

    public static final int iv_screen = 3288;

    public static final int iv_second = 3289;

    public static final int iv_select = 3290;

    public static final int iv_setting = 3291;

    public static final int iv_share = 3292;

    public static final int iv_signed = 3293;

    public static final int iv_star = 3294;

    public static final int iv_store = 3295;

    public static final int iv_switch = 3296;

    public static final int iv_third = 3297;

    public static final int iv_top = 3298;

    public static final int iv_top_bg = 3299;

    public static final int iv_tuijian = 3300;

    public static final int iv_using = 3301;

    public static final int iv_vip = 3302;

    public static final int iv_wechat = 3303;

    public static final int iv_write = 3304;

    /**
     * From here to the end of the block, every name shares the ksad_ prefix. Being contiguous,
     * they fill 3305 to 3453, which is 149 values.
     */
    public static final int ksad_activity_apk_info_area_native = 3305;

    public static final int ksad_ad_btn_sub_title = 3306;

    public static final int ksad_ad_btn_title = 3307;

    public static final int ksad_ad_cover = 3308;

    public static final int ksad_ad_desc = 3309;

    public static final int ksad_ad_desc_layout = 3310;

    public static final int ksad_ad_developer_text = 3311;

    public static final int ksad_ad_dislike = 3312;

    public static final int ksad_ad_dislike_logo = 3313;

    public static final int ksad_ad_download_container = 3314;

    public static final int ksad_ad_endcard_appdesc = 3315;

    public static final int ksad_ad_endcard_appname = 3316;

    public static final int ksad_ad_endcard_appversion = 3317;

    public static final int ksad_ad_endcard_close_root = 3318;

    public static final int ksad_ad_endcard_icon = 3319;

    public static final int ksad_ad_endcard_line = 3320;

    public static final int ksad_ad_endcard_logo = 3321;

    public static final int ksad_ad_endcard_second = 3322;

    public static final int ksad_ad_h5_container = 3323;

    public static final int ksad_ad_image = 3324;

    public static final int ksad_ad_image_left = 3325;

    public static final int ksad_ad_image_mid = 3326;

    public static final int ksad_ad_image_right = 3327;

    public static final int ksad_ad_info = 3328;

    public static final int ksad_ad_interstitial_logo = 3329;

    public static final int ksad_ad_introduction_text = 3330;

    public static final int ksad_ad_label_play_bar = 3331;

    public static final int ksad_ad_land_page_native = 3332;

    public static final int ksad_ad_light_convert_btn = 3333;

    public static final int ksad_ad_normal_container = 3334;

    public static final int ksad_ad_normal_convert_btn = 3335;

    public static final int ksad_ad_normal_des = 3336;

    public static final int ksad_ad_normal_logo = 3337;

    public static final int ksad_ad_normal_title = 3338;

    public static final int ksad_ad_permission_text = 3339;

    public static final int ksad_ad_privacy_text = 3340;

    public static final int ksad_ad_title = 3341;

    public static final int ksad_app_ad_desc = 3342;

    public static final int ksad_app_container = 3343;

    public static final int ksad_app_desc = 3344;

    public static final int ksad_app_download = 3345;

    public static final int ksad_app_download_btn = 3346;

    public static final int ksad_app_download_count = 3347;

    public static final int ksad_app_icon = 3348;

    public static final int ksad_app_introduce = 3349;

    public static final int ksad_app_name = 3350;

    public static final int ksad_app_score = 3351;

    public static final int ksad_app_title = 3352;

    public static final int ksad_author_animator = 3353;

    public static final int ksad_author_animator2 = 3354;

    public static final int ksad_author_arrow_down = 3355;

    public static final int ksad_author_btn_follow = 3356;

    public static final int ksad_author_icon = 3357;

    public static final int ksad_author_icon_frame = 3358;

    public static final int ksad_author_icon_layout = 3359;

    public static final int ksad_author_icon_outer = 3360;

    public static final int ksad_author_name_txt = 3361;

    public static final int ksad_auto_close_btn = 3362;

    public static final int ksad_auto_close_text = 3363;

    public static final int ksad_back_icon = 3364;

    public static final int ksad_blur_end_cover = 3365;

    public static final int ksad_blur_video_cover = 3366;

    public static final int ksad_card_ad_desc = 3367;

    public static final int ksad_card_app_close = 3368;

    public static final int ksad_card_app_container = 3369;

    public static final int ksad_card_app_desc = 3370;

    public static final int ksad_card_app_download_btn = 3371;

    public static final int ksad_card_app_download_count = 3372;

    public static final int ksad_card_app_icon = 3373;

    public static final int ksad_card_app_name = 3374;

    public static final int ksad_card_app_score = 3375;

    public static final int ksad_card_app_score_container = 3376;

    public static final int ksad_card_close = 3377;

    public static final int ksad_card_h5_container = 3378;

    public static final int ksad_card_h5_open_btn = 3379;

    public static final int ksad_card_logo = 3380;

    public static final int ksad_card_tips_root = 3381;

    public static final int ksad_card_tips_title = 3382;

    public static final int ksad_card_tips_view = 3383;

    public static final int ksad_center = 3384;

    public static final int ksad_click_mask = 3385;

    public static final int ksad_close_btn = 3386;

    public static final int ksad_common_app_action = 3387;

    public static final int ksad_common_app_card_land_stub = 3388;

    public static final int ksad_common_app_card_root = 3389;

    public static final int ksad_common_app_card_stub = 3390;

    public static final int ksad_common_app_desc = 3391;

    public static final int ksad_common_app_desc2 = 3392;

    public static final int ksad_common_app_icon = 3393;

    public static final int ksad_common_app_install_container = 3394;

    public static final int ksad_common_app_logo = 3395;

    public static final int ksad_common_app_name = 3396;

    public static final int ksad_common_app_tags = 3397;

    public static final int ksad_compliance_left_view = 3398;

    public static final int ksad_compliance_right_view = 3399;

    public static final int ksad_compliance_view = 3400;

    public static final int ksad_container = 3401;

    public static final int ksad_continue_btn = 3402;

    public static final int ksad_coupon_dialog_bg = 3403;

    public static final int ksad_coupon_dialog_btn_action = 3404;

    public static final int ksad_coupon_dialog_card = 3405;

    public static final int ksad_coupon_dialog_content = 3406;

    public static final int ksad_coupon_dialog_desc = 3407;

    public static final int ksad_coupon_dialog_title = 3408;

    public static final int ksad_data_flow_container = 3409;

    public static final int ksad_data_flow_play_btn = 3410;

    public static final int ksad_data_flow_play_tip = 3411;

    public static final int ksad_detail_call_btn = 3412;

    public static final int ksad_detail_close_btn = 3413;

    public static final int ksad_detail_reward_deep_task_view = 3414;

    public static final int ksad_detail_reward_deep_task_view_playend = 3415;

    public static final int ksad_detail_reward_icon = 3416;

    public static final int ksad_download_bar = 3417;

    public static final int ksad_download_bar_cover = 3418;

    public static final int ksad_download_container = 3419;

    public static final int ksad_download_control_bg_image = 3420;

    public static final int ksad_download_control_btn = 3421;

    public static final int ksad_download_control_view = 3422;

    public static final int ksad_download_icon = 3423;

    public static final int ksad_download_install = 3424;

    public static final int ksad_download_name = 3425;

    public static final int ksad_download_percent_num = 3426;

    public static final int ksad_download_progress = 3427;

    public static final int ksad_download_progress_cover = 3428;

    public static final int ksad_download_size = 3429;

    public static final int ksad_download_status = 3430;

    public static final int ksad_download_tips_web_card_webView = 3431;

    public static final int ksad_download_title_view = 3432;

    public static final int ksad_draw_h5_logo = 3433;

    public static final int ksad_draw_tailframe_logo = 3434;

    public static final int ksad_end_close_btn = 3435;

    public static final int ksad_end_left_call_btn = 3436;

    public static final int ksad_end_reward_icon = 3437;

    public static final int ksad_end_reward_icon_layout = 3438;

    public static final int ksad_end_right_call_btn = 3439;

    public static final int ksad_exit_intercept_content = 3440;

    public static final int ksad_exit_intercept_content_layout = 3441;

    public static final int ksad_exit_intercept_dialog_layout = 3442;

    public static final int ksad_fans_count = 3443;

    public static final int ksad_fans_hot_icon = 3444;

    public static final int ksad_feed_ad_label = 3445;

    public static final int ksad_feed_logo = 3446;

    public static final int ksad_feed_shake_bg = 3447;

    public static final int ksad_feed_shake_icon = 3448;

    public static final int ksad_feed_video_container = 3449;

    public static final int ksad_foreground_cover = 3450;

    public static final int ksad_h5_ad_desc = 3451;

    public static final int ksad_h5_container = 3452;

    /**
     * This is the highest value in id. The integer block starts at 4613, so a number taken from
     * one nested class never equals a number from the other.
     */
    public static final int ksad_h5_desc = 3453;
  }

  /**
   * The values here run from 4613 to 4635 in steps of one, giving 23 entries. They follow the same
   * ASCII name order as in id.
   */
  public static final class integer {
    /**
     * Although many names here mention durations, delays, counts or line limits, each value is
     * only its place in the run. For example, abc_config_activityDefaultDur is 4613 and the next
     * entry is 4614. Never use these numbers directly as milliseconds, counts or sizes.
     */
    public static final int abc_config_activityDefaultDur = 4613;

    public static final int abc_config_activityShortDur = 4614;

    public static final int abc_max_action_buttons = 4615;

    public static final int app_bar_elevation_anim_duration = 4616;

    public static final int bottom_sheet_slide_duration = 4617;

    public static final int cancel_button_image_alpha = 4618;

    public static final int config_tooltipAnimTime = 4619;

    public static final int design_snackbar_text_max_lines = 4620;

    public static final int design_tab_indicator_anim_duration_ms = 4621;

    /**
     * hide_password_duration (4622) and show_password_duration (4634) are twelve apart only
     * because of where their names sort. The gap says nothing about how long either lasts.
     */
    public static final int hide_password_duration = 4622;

    /**
     * min_screen_width_bucket holds 4623, its position in this list. It is not a width in any
     * unit.
     */
    public static final int min_screen_width_bucket = 4623;

    /**
     * mtrl_badge_max_character_count holds 4624. It is a position in this list, not a character
     * limit, so comparing it against a string length would be wrong.
     */
    public static final int mtrl_badge_max_character_count = 4624;

    /**
     * Entries with the mtrl_ prefix occupy 4624 to 4633. A name added with that prefix would
     * renumber the two entries after them, 4634 and 4635.
     */
    public static final int mtrl_btn_anim_delay_ms = 4625;

    public static final int mtrl_btn_anim_duration_ms = 4626;

    public static final int mtrl_calendar_header_orientation = 4627;

    public static final int mtrl_calendar_selection_text_lines = 4628;

    /**
     * mtrl_calendar_year_selector_span holds 4629, which is not a span or column count.
     */
    public static final int mtrl_calendar_year_selector_span = 4629;

    public static final int mtrl_card_anim_delay_ms = 4630;

    public static final int mtrl_card_anim_duration_ms = 4631;

    public static final int mtrl_chip_anim_duration = 4632;

    public static final int mtrl_tab_indicator_anim_duration_ms = 4633;

    public static final int show_password_duration = 4634;

    /**
     * This is the last and highest value in integer.
     */
    public static final int status_bar_notification_info_maxnum = 4635;
  }
}
