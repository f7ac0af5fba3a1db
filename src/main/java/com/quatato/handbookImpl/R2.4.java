package com.quatato.handbookImpl;

/**
 * Holds compile-time int constants grouped by resource kind in nested classes. Each field is
 * public static final and set from a literal, so the compiler copies its value into every class
 * that reads it. Changing a number here does not reach already compiled callers until they are
 * rebuilt. Because the values are constant expressions, they can also be used as switch case
 * labels and as annotation element values, which a non-final field cannot.
 */
public final class R2 {
  /**
   * Values run without gaps from 1997 to 2255, one per field in declaration order. That gives 2255
   * - 1997 + 1 = 259 entries, which matches the 259 fields declared. Names are sorted by character
   * code, so '_' (95) sorts before 'a' (97), and a name sorts before any longer name that begins
   * with it.
   */
  public static final class drawable {
    /**
     * This is the lowest value in this group. A field added in front of it, or anywhere inside the
     * run, has to shift every later value by one to keep the numbers ascending and gap-free.
     */
    public static final int __picker_bg_material_item = 1997;
    public static final int __picker_camera = 1998;
    public static final int __picker_checkbox_bg = 1999;
    public static final int __picker_checkbox_marked = 2000;
    public static final int __picker_checkbox_n = 2001;
    public static final int __picker_ic_camera_n = 2002;
    public static final int __picker_ic_camera_p = 2003;
    public static final int __picker_photo_bg = 2004;
    /**
     * The single-underscore prefix comes after the double-underscore names because '_' (95) sorts
     * before 'x' (120) at the second character.
     */
    public static final int _xpopup_shadow = 2005;
    public static final int abc_ab_share_pack_mtrl_alpha = 2006;
    public static final int abc_action_bar_item_background_material = 2007;
    public static final int abc_btn_borderless_material = 2008;
    /**
     * A name that is a prefix of the next one, such as this field and the same name followed by
     * _anim, takes the lower value.
     */
    public static final int abc_btn_check_material = 2009;
    public static final int abc_btn_check_material_anim = 2010;
    public static final int abc_btn_check_to_on_mtrl_000 = 2011;
    public static final int abc_btn_check_to_on_mtrl_015 = 2012;
    public static final int abc_btn_colored_material = 2013;
    public static final int abc_btn_default_mtrl_shape = 2014;
    public static final int abc_btn_radio_material = 2015;
    public static final int abc_btn_radio_material_anim = 2016;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2017;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2018;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2019;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2020;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2021;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2022;
    public static final int abc_cab_background_internal_bg = 2023;
    public static final int abc_cab_background_top_material = 2024;
    public static final int abc_cab_background_top_mtrl_alpha = 2025;
    public static final int abc_control_background_material = 2026;
    public static final int abc_dialog_material_background = 2027;
    public static final int abc_dialog_material_background_dark = 2028;
    public static final int abc_dialog_material_background_light = 2029;
    public static final int abc_edit_text_material = 2030;
    public static final int abc_ic_ab_back_material = 2031;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2032;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2033;
    public static final int abc_ic_clear_material = 2034;
    public static final int abc_ic_clear_mtrl_alpha = 2035;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2036;
    public static final int abc_ic_go_search_api_material = 2037;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2038;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2039;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2040;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2041;
    public static final int abc_ic_menu_overflow_material = 2042;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2043;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2044;
    public static final int abc_ic_menu_share_mtrl_alpha = 2045;
    public static final int abc_ic_search_api_material = 2046;
    public static final int abc_ic_search_api_mtrl_alpha = 2047;
    public static final int abc_ic_star_black_16dp = 2048;
    public static final int abc_ic_star_black_36dp = 2049;
    public static final int abc_ic_star_black_48dp = 2050;
    public static final int abc_ic_star_half_black_16dp = 2051;
    public static final int abc_ic_star_half_black_36dp = 2052;
    public static final int abc_ic_star_half_black_48dp = 2053;
    public static final int abc_ic_voice_search_api_material = 2054;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2055;
    public static final int abc_item_background_holo_dark = 2056;
    public static final int abc_item_background_holo_light = 2057;
    public static final int abc_list_divider_material = 2058;
    public static final int abc_list_divider_mtrl_alpha = 2059;
    public static final int abc_list_focused_holo = 2060;
    public static final int abc_list_longpressed_holo = 2061;
    public static final int abc_list_pressed_holo_dark = 2062;
    public static final int abc_list_pressed_holo_light = 2063;
    public static final int abc_list_selector_background_transition_holo_dark = 2064;
    public static final int abc_list_selector_background_transition_holo_light = 2065;
    public static final int abc_list_selector_disabled_holo_dark = 2066;
    public static final int abc_list_selector_disabled_holo_light = 2067;
    public static final int abc_list_selector_holo_dark = 2068;
    public static final int abc_list_selector_holo_light = 2069;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2070;
    public static final int abc_popup_background_mtrl_mult = 2071;
    public static final int abc_ratingbar_full_material = 2072;
    public static final int abc_ratingbar_indicator_material = 2073;
    public static final int abc_ratingbar_material = 2074;
    public static final int abc_ratingbar_small_material = 2075;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2076;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2077;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2078;
    public static final int abc_scrubber_primary_mtrl_alpha = 2079;
    public static final int abc_scrubber_track_mtrl_alpha = 2080;
    public static final int abc_seekbar_thumb_material = 2081;
    public static final int abc_seekbar_tick_mark_material = 2082;
    public static final int abc_seekbar_track_material = 2083;
    public static final int abc_spinner_mtrl_am_alpha = 2084;
    public static final int abc_spinner_textfield_background_material = 2085;
    public static final int abc_star_black_48dp = 2086;
    public static final int abc_star_half_black_48dp = 2087;
    public static final int abc_switch_thumb_material = 2088;
    public static final int abc_switch_track_mtrl_alpha = 2089;
    public static final int abc_tab_indicator_material = 2090;
    public static final int abc_tab_indicator_mtrl_alpha = 2091;
    public static final int abc_text_cursor_material = 2092;
    public static final int abc_text_select_handle_left_mtrl = 2093;
    public static final int abc_text_select_handle_left_mtrl_dark = 2094;
    public static final int abc_text_select_handle_left_mtrl_light = 2095;
    public static final int abc_text_select_handle_middle_mtrl = 2096;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2097;
    public static final int abc_text_select_handle_middle_mtrl_light = 2098;
    public static final int abc_text_select_handle_right_mtrl = 2099;
    public static final int abc_text_select_handle_right_mtrl_dark = 2100;
    public static final int abc_text_select_handle_right_mtrl_light = 2101;
    public static final int abc_textfield_activated_mtrl_alpha = 2102;
    public static final int abc_textfield_default_mtrl_alpha = 2103;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2104;
    public static final int abc_textfield_search_default_mtrl_alpha = 2105;
    public static final int abc_textfield_search_material = 2106;
    /**
     * Under plain character-code order, "abc_vector_test" sorts after
     * "abc_textfield_search_material" ('v' > 't'), and "account" sorts after "abc_" names ('c' >
     * 'b' at the second character).
     */
    public static final int abc_vector_test = 2107;
    public static final int account = 2108;
    public static final int achievement_bg = 2109;
    public static final int achievement_title = 2110;
    public static final int ad_float = 2111;
    public static final int ad_vedio = 2112;
    public static final int add = 2113;
    public static final int add_frame = 2114;
    public static final int add_tp = 2115;
    public static final int air_bubbles = 2116;
    public static final int air_bubbles_right = 2117;
    public static final int alpay = 2118;
    public static final int app_icon = 2119;
    public static final int arrow = 2120;
    public static final int avatar_chongtu = 2121;
    public static final int avatar_gemen = 2122;
    public static final int avatar_guimi = 2123;
    public static final int avatar_liangshi = 2124;
    public static final int avatar_qinglv = 2125;
    public static final int avd_hide_password = 2126;
    public static final int avd_show_password = 2127;
    public static final int backgroud = 2128;
    public static final int bg_item_photo = 2129;
    public static final int border_secleted = 2130;
    public static final int brushes = 2131;
    public static final int bt_bg_1 = 2132;
    public static final int bt_bg_2 = 2133;
    public static final int bt_cancel = 2134;
    public static final int bt_popup = 2135;
    public static final int btn_checkbox_checked_mtrl = 2136;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2137;
    public static final int btn_checkbox_unchecked_mtrl = 2138;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2139;
    public static final int btn_radio_off_mtrl = 2140;
    public static final int btn_radio_off_to_on_mtrl_animation = 2141;
    public static final int btn_radio_on_mtrl = 2142;
    public static final int btn_radio_on_to_off_mtrl_animation = 2143;
    public static final int button_buy = 2144;
    public static final int button_jihuo = 2145;
    public static final int button_unclick = 2146;
    public static final int button_update = 2147;
    public static final int camera = 2148;
    public static final int cat = 2149;
    public static final int cat_gif_right = 2150;
    public static final int checked_in = 2151;
    public static final int chengjiu_jinzhubaba = 2152;
    public static final int clip_copy = 2153;
    public static final int close = 2154;
    public static final int collection = 2155;
    public static final int collection_click = 2156;
    public static final int color_item_bg = 2157;
    public static final int cut_shape = 2158;
    public static final int days_bg = 2159;
    public static final int delate_all = 2160;
    public static final int delate_gray = 2161;
    public static final int design_bottom_navigation_item_background = 2162;
    public static final int design_fab_background = 2163;
    public static final int design_ic_visibility = 2164;
    public static final int design_ic_visibility_off = 2165;
    public static final int design_password_eye = 2166;
    public static final int design_snackbar_background = 2167;
    public static final int dislike_icon = 2168;
    public static final int dotted_line = 2169;
    public static final int dotted_line_2 = 2170;
    public static final int download = 2171;
    public static final int drafting_box = 2172;
    public static final int drop_down = 2173;
    public static final int drop_up = 2174;
    public static final int edit = 2175;
    public static final int edit_save_drop_x = 2176;
    public static final int edittext_focused = 2177;
    public static final int edittext_normal = 2178;
    public static final int empty_template = 2179;
    public static final int encourage = 2180;
    public static final int et_add = 2181;
    public static final int et_alpha = 2182;
    public static final int et_auxiliary_lines = 2183;
    public static final int et_back_white = 2184;
    public static final int et_background = 2185;
    public static final int et_brush_line = 2186;
    public static final int et_brush_straight_line = 2187;
    public static final int et_brushes = 2188;
    public static final int et_button_bg = 2189;
    public static final int et_button_bg_no_secleted = 2190;
    public static final int et_center = 2191;
    public static final int et_collect = 2192;
    public static final int et_color = 2193;
    public static final int et_color_secleted = 2194;
    public static final int et_editor = 2195;
    public static final int et_editor_secleted = 2196;
    public static final int et_expand = 2197;
    public static final int et_finish = 2198;
    public static final int et_font = 2199;
    public static final int et_font_secleted = 2200;
    public static final int et_keyboard = 2201;
    public static final int et_koutu = 2202;
    public static final int et_left_alignment = 2203;
    public static final int et_less = 2204;
    public static final int et_more_icon = 2205;
    public static final int et_next_level = 2206;
    public static final int et_next_step = 2207;
    public static final int et_picture = 2208;
    public static final int et_popup_close = 2209;
    public static final int et_reduction = 2210;
    public static final int et_reduction_no_secleted = 2211;
    public static final int et_revocation = 2212;
    public static final int et_revocation_no_secleted = 2213;
    public static final int et_reward_bg = 2214;
    public static final int et_right_alignment = 2215;
    public static final int et_rotation = 2216;
    public static final int et_row_spacing = 2217;
    public static final int et_save = 2218;
    public static final int et_shadows = 2219;
    public static final int et_size_add = 2220;
    public static final int et_size_bg = 2221;
    public static final int et_size_less = 2222;
    public static final int et_slip_out_bg = 2223;
    public static final int et_stickers = 2224;
    public static final int et_sticky_down = 2225;
    public static final int et_sticky_top = 2226;
    public static final int et_store = 2227;
    public static final int et_text = 2228;
    public static final int et_thickening = 2229;
    public static final int et_transparent_bg = 2230;
    public static final int et_tuceng = 2231;
    public static final int et_upper_level = 2232;
    public static final int et_word_spacing = 2233;
    public static final int ex_top_bg = 2234;
    public static final int fav_focus = 2235;
    public static final int fengexian = 2236;
    /**
     * Digits sort by character code too. That gives 1_1, then 3_4 and 3_4_m, then 4_3 and 4_3_m,
     * in that order.
     */
    public static final int fillet_1_1 = 2237;
    public static final int fillet_3_4 = 2238;
    public static final int fillet_3_4_m = 2239;
    public static final int fillet_4_3 = 2240;
    public static final int fillet_4_3_m = 2241;
    public static final int fish = 2242;
    public static final int fish_bg = 2243;
    public static final int fish_bg_2 = 2244;
    public static final int fish_big = 2245;
    public static final int fonts = 2246;
    public static final int free_apply = 2247;
    public static final int free_cut = 2248;
    public static final int free_erase = 2249;
    public static final int free_koutu = 2250;
    public static final int free_preview = 2251;
    public static final int gdt_ic_back = 2252;
    public static final int gdt_ic_browse = 2253;
    public static final int gdt_ic_download = 2254;
    /**
     * This is the highest value in this group. A new trailing entry would take 2256.
     */
    public static final int gdt_ic_enter_fullscreen = 2255;
  }

  /**
   * Values run without gaps from 4381 to 4612, giving 4612 - 4381 + 1 = 232 fields. The range does
   * not overlap the 1997 to 2255 range above, so no int here equals one in the drawable group. The
   * ordering rule is the same: ascending values follow character-code order of the names.
   */
  public static final class id {
    /**
     * This is the lowest value in this group. Entries inserted before or among the tv_ names push
     * every later value up by one.
     */
    public static final int tv_backward = 4381;
    public static final int tv_base_line = 4382;
    public static final int tv_bind = 4383;
    public static final int tv_birthday = 4384;
    public static final int tv_bottom = 4385;
    public static final int tv_brush = 4386;
    public static final int tv_bt = 4387;
    public static final int tv_buy = 4388;
    public static final int tv_cancel = 4389;
    public static final int tv_cause_1 = 4390;
    public static final int tv_cause_2 = 4391;
    public static final int tv_cause_3 = 4392;
    public static final int tv_cause_4 = 4393;
    public static final int tv_cause_5 = 4394;
    public static final int tv_cause_6 = 4395;
    public static final int tv_cause_7 = 4396;
    public static final int tv_children = 4397;
    public static final int tv_choose = 4398;
    public static final int tv_city = 4399;
    public static final int tv_close = 4400;
    public static final int tv_collection = 4401;
    public static final int tv_color = 4402;
    public static final int tv_color_picker = 4403;
    public static final int tv_comment = 4404;
    public static final int tv_complete = 4405;
    public static final int tv_confirm = 4406;
    public static final int tv_content = 4407;
    public static final int tv_count = 4408;
    public static final int tv_countdown = 4409;
    public static final int tv_create = 4410;
    public static final int tv_danjia = 4411;
    public static final int tv_day = 4412;
    public static final int tv_del_page = 4413;
    public static final int tv_delete = 4414;
    public static final int tv_desc = 4415;
    public static final int tv_dex = 4416;
    public static final int tv_dir_count = 4417;
    public static final int tv_dir_name = 4418;
    public static final int tv_down = 4419;
    public static final int tv_empty = 4420;
    public static final int tv_empty_btn = 4421;
    public static final int tv_exchange = 4422;
    public static final int tv_express = 4423;
    public static final int tv_fans = 4424;
    public static final int tv_fav = 4425;
    public static final int tv_fav_count = 4426;
    public static final int tv_find_menu = 4427;
    public static final int tv_finish = 4428;
    public static final int tv_first_like = 4429;
    public static final int tv_first_name = 4430;
    public static final int tv_fish = 4431;
    public static final int tv_follow = 4432;
    public static final int tv_forever = 4433;
    public static final int tv_forever_notes = 4434;
    public static final int tv_forward = 4435;
    public static final int tv_free = 4436;
    public static final int tv_from_user = 4437;
    public static final int tv_get = 4438;
    public static final int tv_get_code = 4439;
    public static final int tv_get_like = 4440;
    public static final int tv_give_up = 4441;
    public static final int tv_goods_name = 4442;
    public static final int tv_guige = 4443;
    public static final int tv_guize = 4444;
    public static final int tv_handbook = 4445;
    public static final int tv_have = 4446;
    public static final int tv_hb_name = 4447;
    public static final int tv_icp = 4448;
    public static final int tv_id = 4449;
    public static final int tv_info = 4450;
    public static final int tv_interdiction = 4451;
    public static final int tv_is_copy = 4452;
    public static final int tv_is_square = 4453;
    public static final int tv_know = 4454;
    public static final int tv_kucun = 4455;
    public static final int tv_kx = 4456;
    public static final int tv_level = 4457;
    public static final int tv_level_2 = 4458;
    public static final int tv_like = 4459;
    public static final int tv_like_count = 4460;
    public static final int tv_line = 4461;
    public static final int tv_login = 4462;
    public static final int tv_logout = 4463;
    public static final int tv_miao = 4464;
    public static final int tv_more = 4465;
    public static final int tv_msg = 4466;
    public static final int tv_my_like = 4467;
    public static final int tv_my_name = 4468;
    public static final int tv_my_rank = 4469;
    public static final int tv_name = 4470;
    public static final int tv_need = 4471;
    public static final int tv_nick_id = 4472;
    public static final int tv_num = 4473;
    public static final int tv_number = 4474;
    public static final int tv_number_one = 4475;
    /**
     * "tv_number" and its two longer forms take consecutive values, because the shorter name sorts
     * first and "_one" sorts before "_tow".
     */
    public static final int tv_number_tow = 4476;
    public static final int tv_old_price = 4477;
    public static final int tv_open_per = 4478;
    public static final int tv_opt = 4479;
    public static final int tv_order = 4480;
    public static final int tv_other_name = 4481;
    public static final int tv_out = 4482;
    public static final int tv_pager_indicator = 4483;
    public static final int tv_people = 4484;
    public static final int tv_permission_description = 4485;
    public static final int tv_permission_title = 4486;
    public static final int tv_phone_other = 4487;
    public static final int tv_price = 4488;
    public static final int tv_private = 4489;
    public static final int tv_public = 4490;
    public static final int tv_qm = 4491;
    public static final int tv_qq = 4492;
    public static final int tv_quite = 4493;
    public static final int tv_rank = 4494;
    public static final int tv_redpoint = 4495;
    public static final int tv_relation = 4496;
    public static final int tv_relation_day = 4497;
    public static final int tv_rele = 4498;
    public static final int tv_report = 4499;
    public static final int tv_reward = 4500;
    public static final int tv_reward_list = 4501;
    public static final int tv_right_1 = 4502;
    public static final int tv_right_2 = 4503;
    public static final int tv_right_3 = 4504;
    public static final int tv_right_text = 4505;
    public static final int tv_rise_1 = 4506;
    public static final int tv_rise_2 = 4507;
    public static final int tv_rotate = 4508;
    public static final int tv_save = 4509;
    public static final int tv_screen = 4510;
    public static final int tv_sdk = 4511;
    public static final int tv_second_like = 4512;
    public static final int tv_second_name = 4513;
    public static final int tv_see = 4514;
    public static final int tv_send = 4515;
    public static final int tv_setting = 4516;
    public static final int tv_seven_title = 4517;
    public static final int tv_sign = 4518;
    public static final int tv_space_price = 4519;
    public static final int tv_state = 4520;
    public static final int tv_status = 4521;
    public static final int tv_sub = 4522;
    public static final int tv_tab = 4523;
    public static final int tv_term = 4524;
    public static final int tv_text = 4525;
    public static final int tv_thickness = 4526;
    public static final int tv_third_like = 4527;
    public static final int tv_third_name = 4528;
    public static final int tv_time = 4529;
    public static final int tv_time_1 = 4530;
    public static final int tv_time_2 = 4531;
    public static final int tv_time_3 = 4532;
    public static final int tv_time_4 = 4533;
    public static final int tv_time_space = 4534;
    public static final int tv_tips = 4535;
    public static final int tv_title = 4536;
    public static final int tv_tittle = 4537;
    public static final int tv_total = 4538;
    public static final int tv_tutorials = 4539;
    public static final int tv_type = 4540;
    public static final int tv_unlock_btn = 4541;
    public static final int tv_use = 4542;
    public static final int tv_user = 4543;
    public static final int tv_user_name = 4544;
    public static final int tv_version = 4545;
    public static final int tv_view_empty_tips = 4546;
    public static final int tv_vip = 4547;
    public static final int tv_vip_fun = 4548;
    public static final int tv_visitor = 4549;
    public static final int tv_xiaoqi_words = 4550;
    public static final int tv_y = 4551;
    /**
     * The tv_ names end at 4551, and the next prefix starts at 4552 with no gap.
     */
    public static final int umeng_back = 4552;
    public static final int umeng_del = 4553;
    public static final int umeng_image_edge = 4554;
    public static final int umeng_share_btn = 4555;
    public static final int umeng_share_icon = 4556;
    public static final int umeng_socialize_follow = 4557;
    public static final int umeng_socialize_follow_check = 4558;
    public static final int umeng_socialize_share_bottom_area = 4559;
    public static final int umeng_socialize_share_edittext = 4560;
    public static final int umeng_socialize_share_titlebar = 4561;
    public static final int umeng_socialize_share_word_num = 4562;
    public static final int umeng_socialize_titlebar = 4563;
    public static final int umeng_title = 4564;
    public static final int umeng_web_title = 4565;
    public static final int unchecked = 4566;
    public static final int uniform = 4567;
    public static final int unlabeled = 4568;
    public static final int up = 4569;
    public static final int upush_notification1 = 4570;
    public static final int upush_notification2 = 4571;
    public static final int upush_notification_app_name = 4572;
    public static final int upush_notification_banner = 4573;
    public static final int upush_notification_content = 4574;
    public static final int upush_notification_content_layout = 4575;
    public static final int upush_notification_date = 4576;
    public static final int upush_notification_large_iv = 4577;
    public static final int upush_notification_shade_iv = 4578;
    public static final int upush_notification_small_icon = 4579;
    public static final int upush_notification_title = 4580;
    public static final int upush_notification_top_layout = 4581;
    /**
     * Uppercase letters sort before lowercase ones, because 'L' (76) < 'p' (112) is not what
     * decides the order here; 'p' (112) < 's' (115) at the second character puts every upush_ name
     * first.
     */
    public static final int useLogo = 4582;
    public static final int v_selected = 4583;
    public static final int v_top = 4584;
    public static final int vertical = 4585;
    public static final int video_cover = 4586;
    public static final int view = 4587;
    public static final int view_bt = 4588;
    public static final int view_color_bar = 4589;
    public static final int view_location = 4590;
    public static final int view_offset_helper = 4591;
    public static final int view_signed = 4592;
    public static final int view_space = 4593;
    public static final int view_stub_action_bar = 4594;
    public static final int view_stub_action_bar_landscape = 4595;
    public static final int view_top = 4596;
    public static final int view_tree_lifecycle_owner = 4597;
    public static final int view_tree_saved_state_registry_owner = 4598;
    public static final int view_tree_view_model_store_owner = 4599;
    public static final int visible = 4600;
    public static final int visible_removing_fragment_view_tag = 4601;
    public static final int vp_detail = 4602;
    public static final int vv_divider = 4603;
    public static final int webView = 4604;
    public static final int width = 4605;
    /**
     * "withText" comes before "withinBounds" because 'T' (84) < 'i' (105). A case-insensitive sort
     * would reverse the pair and break the ascending order.
     */
    public static final int withText = 4606;
    public static final int withinBounds = 4607;
    public static final int wrap_content = 4608;
    public static final int xpopup_divider = 4609;
    public static final int xpopup_divider1 = 4610;
    public static final int xpopup_divider2 = 4611;
    /**
     * This is the highest value in this group. Two fields in one group must never share a value: a
     * switch over both would then fail to compile with a duplicate case label.
     */
    public static final int zero_corner_chip = 4612;
  }
}
