package com.quatato.handbookImpl;

// Nested resource-identifier classes drawable and dimen, which hold constant ids for drawable and dimension resources.
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. Classes that read it get the number copied into their own bytecode
     * rather than a lookup of this field. Changing a value here has no effect on those classes
     * until they are recompiled too.
     */
    public static final class drawable {
        /**
         * This is the lowest drawable id, 0xa81 = 10*256 + 8*16 + 1 = 2689. It sits well above the
         * highest dimen id further down, so the two ranges never overlap.
         */
        public static final int rank_second=0xa81;
        public static final int rank_third=0xa82;
        public static final int rank_top_bg=0xa83;
        public static final int relation_more=0xa84;
        public static final int relation_top_bg=0xa85;
        public static final int round_shape=0xa86;
        public static final int rounded_corners_left=0xa87;
        public static final int rounded_corners_right=0xa88;
        public static final int scene_more=0xa89;
        public static final int scene_photo_bg=0xa8a;
        public static final int scene_pop_top=0xa8b;
        public static final int scene_share_bg=0xa8c;
        public static final int scene_share_title=0xa8d;
        public static final int scene_using=0xa8e;
        public static final int search_bg=0xa8f;
        public static final int search_icon=0xa90;
        public static final int search_icon_2=0xa91;
        public static final int see_vedio=0xa92;
        public static final int select_check=0xa93;
        public static final int select_check_status=0xa94;
        public static final int select_check_status_2=0xa95;
        public static final int select_create_relation_bg=0xa96;
        public static final int select_edit_brush_text=0xa97;
        public static final int select_edit_button_bg=0xa98;
        public static final int select_edit_button_text=0xa99;
        public static final int select_edit_input_menu_bg=0xa9a;
        public static final int select_edit_menu_bg=0xa9b;
        public static final int select_edit_menu_expand=0xa9c;
        public static final int select_edit_menu_text=0xa9d;
        public static final int select_edit_text_color=0xa9e;
        public static final int select_edit_text_editor=0xa9f;
        public static final int select_edit_text_font=0xaa0;
        public static final int select_edit_top_backward=0xaa1;
        public static final int select_edit_top_forward=0xaa2;
        public static final int select_edit_top_text=0xaa3;
        public static final int select_free_cut_bg=0xaa4;
        public static final int select_handbook_collection=0xaa5;
        public static final int select_handbook_lick=0xaa6;
        public static final int select_head_frame_choose=0xaa7;
        public static final int select_item_photo_bg=0xaa8;
        public static final int select_picture_choose=0xaa9;
        public static final int select_relation_chongtu_bg=0xaaa;
        public static final int select_relation_gemen_bg=0xaab;
        public static final int select_relation_guimi_bg=0xaac;
        public static final int select_relation_liangshi_bg=0xaad;
        public static final int select_relation_lianren_bg=0xaae;
        public static final int select_relation_switch=0xaaf;
        public static final int select_relation_tequan_bg=0xab0;
        public static final int select_store_table_bg=0xab1;
        public static final int select_store_table_text=0xab2;
        public static final int select_teb_background=0xab3;
        public static final int select_teb_background_2=0xab4;
        public static final int select_uncheck=0xab5;
        public static final int select_vip_goods_bg=0xab6;
        public static final int select_vip_goods_price_bg=0xab7;
        public static final int select_vip_text_name=0xab8;
        public static final int select_vip_text_price=0xab9;
        /**
         * "selected" comes after every "select_" name because '_' (0x5F) sorts before 'e' (0x65)
         * in ASCII. The one-step id sequence follows that order.
         */
        public static final int selected=0xaba;
        public static final int selector_main_menu=0xabb;
        public static final int selector_rank_fav_bg=0xabc;
        public static final int selector_rank_fav_text=0xabd;
        public static final int selector_store_sticker=0xabe;
        public static final int selector_table_text=0xabf;
        public static final int selector_table_text_2=0xac0;
        public static final int selector_table_text_3=0xac1;
        public static final int selector_table_text_4=0xac2;
        public static final int set_button_bg=0xac3;
        /**
         * "set_button_bg2" comes before "set_button_bg_gray" because '2' (0x32) sorts before '_'
         * (0x5F). Both names stay distinct fields with consecutive ids 0xac4 and 0xac5.
         */
        public static final int set_button_bg2=0xac4;
        public static final int set_button_bg_gray=0xac5;
        public static final int setting=0xac6;
        public static final int setting_small=0xac7;
        /**
         * "settings" follows "setting_small" because '_' sorts before 's'. Its id 0xac8 is two
         * past "setting" (0xac6).
         */
        public static final int settings=0xac8;
        public static final int seven_day_bg=0xac9;
        public static final int shape_auther_bg=0xaca;
        public static final int shape_black_alpha_20_bg=0xacb;
        public static final int shape_button_bg=0xacc;
        public static final int shape_buy_bg=0xacd;
        public static final int shape_cancel_bg=0xace;
        public static final int shape_center_popup_bottom=0xacf;
        public static final int shape_center_popup_bottom2=0xad0;
        public static final int shape_clock_bg=0xad1;
        public static final int shape_color_disc=0xad2;
        public static final int shape_color_item=0xad3;
        public static final int shape_color_picker_blue_red_01=0xad4;
        public static final int shape_color_picker_blue_red_02=0xad5;
        public static final int shape_color_picker_dot=0xad6;
        public static final int shape_color_picker_green_blue_01=0xad7;
        public static final int shape_color_picker_green_blue_02=0xad8;
        public static final int shape_color_picker_item=0xad9;
        public static final int shape_color_picker_red_green_01=0xada;
        public static final int shape_color_picker_red_green_02=0xadb;
        public static final int shape_color_picker_red_r2_bg=0xadc;
        public static final int shape_color_picker_trans=0xadd;
        public static final int shape_color_picker_trans_2=0xade;
        public static final int shape_comment_send_bg=0xadf;
        public static final int shape_confirm_bg=0xae0;
        public static final int shape_dash_line=0xae1;
        public static final int shape_dot_d1c=0xae2;
        public static final int shape_edit_background_bg=0xae3;
        public static final int shape_edit_bottom=0xae4;
        public static final int shape_edit_cut_bg=0xae5;
        public static final int shape_edit_furniture_bg=0xae6;
        public static final int shape_edit_input_clear_bg=0xae7;
        public static final int shape_edit_paint_line_bg=0xae8;
        public static final int shape_edit_select_bg=0xae9;
        public static final int shape_edit_sticker_bg=0xaea;
        public static final int shape_ff7_r12_bg=0xaeb;
        public static final int shape_find_bg=0xaec;
        public static final int shape_find_bg_2=0xaed;
        public static final int shape_from_user_bg=0xaee;
        public static final int shape_handbook_bg=0xaef;
        public static final int shape_handbook_bg_2=0xaf0;
        public static final int shape_handbook_bg_3=0xaf1;
        public static final int shape_handbook_content_bg=0xaf2;
        public static final int shape_home_icon_bg=0xaf3;
        public static final int shape_home_top_bg=0xaf4;
        public static final int shape_message_count_bg=0xaf5;
        public static final int shape_message_find_bg=0xaf6;
        public static final int shape_message_my=0xaf7;
        public static final int shape_message_other=0xaf8;
        public static final int shape_opt_bg=0xaf9;
        public static final int shape_order_bg=0xafa;
        public static final int shape_popup_bg=0xafb;
        public static final int shape_popup_bg_2=0xafc;
        public static final int shape_popup_bottom_bg=0xafd;
        public static final int shape_popup_bottom_bg2=0xafe;
        /**
         * "shape_r_r12_box" sorts ahead of every "shape_rank_" name because '_' comes before 'a'.
         * It takes 0xaff, and the next id rolls over to 0xb00.
         */
        public static final int shape_r_r12_box=0xaff;
        /**
         * The id crosses from 0xaff to 0xb00 here. This is still an increase of one, so the
         * sequence has no gap at the byte boundary.
         */
        public static final int shape_rank_first_bg=0xb00;
        public static final int shape_rank_guize_bg=0xb01;
        public static final int shape_rank_my_bg=0xb02;
        public static final int shape_rank_second_bg=0xb03;
        public static final int shape_rank_tab_bg=0xb04;
        public static final int shape_rank_three_bg=0xb05;
        public static final int shape_relation_info_bg=0xb06;
        public static final int shape_relation_tequan_bg=0xb07;
        public static final int shape_report_content_bg=0xb08;
        public static final int shape_scene_share_bg=0xb09;
        public static final int shape_sign_bg_1=0xb0a;
        public static final int shape_sign_bg_2=0xb0b;
        public static final int shape_sign_day_1=0xb0c;
        public static final int shape_sign_day_2=0xb0d;
        public static final int shape_sign_day_3=0xb0e;
        public static final int shape_star_top_bg=0xb0f;
        public static final int shape_state_disable_bg=0xb10;
        public static final int shape_state_offline_bg=0xb11;
        public static final int shape_state_online_bg=0xb12;
        public static final int shape_store_background_bg=0xb13;
        public static final int shape_store_brush_bg=0xb14;
        public static final int shape_template_author=0xb15;
        public static final int shape_template_bottom_frame=0xb16;
        public static final int shape_template_frame=0xb17;
        public static final int shape_template_white=0xb18;
        public static final int shape_th_box=0xb19;
        public static final int shape_today_visitor_bg=0xb1a;
        public static final int shape_update_bg=0xb1b;
        public static final int shape_vip_bg=0xb1c;
        public static final int shape_vip_bg_2=0xb1d;
        public static final int shape_vip_bg_3=0xb1e;
        public static final int shape_vip_goods_countdown_bg=0xb1f;
        public static final int shape_vip_icon_bg=0xb20;
        public static final int shape_vip_pay_bg=0xb21;
        public static final int shape_vip_sale_bg=0xb22;
        public static final int share=0xb23;
        public static final int share_albums=0xb24;
        public static final int share_circle2=0xb25;
        public static final int share_download2=0xb26;
        public static final int share_qq=0xb27;
        public static final int share_qq2=0xb28;
        public static final int share_wechat=0xb29;
        public static final int share_wechat2=0xb2a;
        public static final int shequ_banner=0xb2b;
        public static final int sign_bg_icon=0xb2c;
        public static final int sign_huabi_icon=0xb2d;
        public static final int sign_in_bg=0xb2e;
        public static final int sign_tiezhi_icon=0xb2f;
        public static final int sound=0xb30;
        public static final int splash_cat=0xb31;
        public static final int star_top_bg=0xb32;
        public static final int stat_sys_third_app_notify=0xb33;
        public static final int sticker=0xb34;
        public static final int store_table_bg=0xb35;
        public static final int store_top_bg=0xb36;
        public static final int switch_thumb=0xb37;
        public static final int switch_track=0xb38;
        public static final int tab_background=0xb39;
        public static final int tab_bg=0xb3a;
        public static final int tab_brushes=0xb3b;
        public static final int tab_fonts=0xb3c;
        public static final int tab_sticker=0xb3d;
        public static final int task_in_bg=0xb3e;
        public static final int test_custom_background=0xb3f;
        public static final int tiezhi_bg=0xb40;
        public static final int tiezhi_white_bg=0xb41;
        public static final int title_right_bg=0xb42;
        public static final int today_bg=0xb43;
        public static final int toolbar_bg=0xb44;
        public static final int toolbar_box=0xb45;
        public static final int tooltip_frame_dark=0xb46;
        public static final int tooltip_frame_light=0xb47;
        public static final int tq_chongtu=0xb48;
        public static final int tq_gemen=0xb49;
        public static final int tq_guimi=0xb4a;
        public static final int tq_liangshi=0xb4b;
        public static final int tq_lianren=0xb4c;
        public static final int tree_1=0xb4d;
        public static final int tree_2=0xb4e;
        public static final int tree_3=0xb4f;
        public static final int tt_ad_cover_btn_begin_bg=0xb50;
        public static final int tt_appdownloader_action_bg=0xb51;
        public static final int tt_appdownloader_action_new_bg=0xb52;
        public static final int tt_appdownloader_ad_detail_download_progress=0xb53;
        public static final int tt_appdownloader_detail_download_success_bg=0xb54;
        public static final int tt_appdownloader_download_progress_bar_horizontal=0xb55;
        public static final int tt_appdownloader_download_progress_bar_horizontal_new=0xb56;
        public static final int tt_appdownloader_download_progress_bar_horizontal_night=0xb57;
        public static final int tt_mute=0xb58;
        public static final int ttdownloader_bg_appinfo_btn=0xb59;
        public static final int ttdownloader_bg_appinfo_dialog=0xb5a;
        public static final int ttdownloader_bg_button_blue_corner=0xb5b;
        public static final int ttdownloader_bg_kllk_btn1=0xb5c;
        public static final int ttdownloader_bg_kllk_btn2=0xb5d;
        public static final int ttdownloader_bg_transparent=0xb5e;
        public static final int ttdownloader_bg_white_corner=0xb5f;
        public static final int ttdownloader_dash_line=0xb60;
        public static final int ttdownloader_icon_back_arrow=0xb61;
        public static final int ttdownloader_icon_download=0xb62;
        public static final int ttdownloader_icon_yes=0xb63;
        public static final int tuijian_lable=0xb64;
        public static final int tutorials=0xb65;
        public static final int umeng_socialize_back_icon=0xb66;
        public static final int umeng_socialize_btn_bg=0xb67;
        public static final int umeng_socialize_copy=0xb68;
        public static final int umeng_socialize_copyurl=0xb69;
        public static final int umeng_socialize_delete=0xb6a;
        public static final int umeng_socialize_edit_bg=0xb6b;
        public static final int umeng_socialize_fav=0xb6c;
        public static final int umeng_socialize_menu_default=0xb6d;
        public static final int umeng_socialize_more=0xb6e;
        public static final int umeng_socialize_qq=0xb6f;
        public static final int umeng_socialize_qzone=0xb70;
        public static final int umeng_socialize_share_music=0xb71;
        public static final int umeng_socialize_share_video=0xb72;
        public static final int umeng_socialize_share_web=0xb73;
        public static final int umeng_socialize_wechat=0xb74;
        public static final int umeng_socialize_wxcircle=0xb75;
        public static final int up_vip=0xb76;
        public static final int update_bg=0xb77;
        public static final int upload_image=0xb78;
        public static final int us_texture=0xb79;
        public static final int use_botton=0xb7a;
        public static final int user_top_bg=0xb7b;
        public static final int vip=0xb7c;
        public static final int vip_background=0xb7d;
        public static final int vip_banner=0xb7e;
        public static final int vip_brush=0xb7f;
        public static final int vip_font=0xb80;
        public static final int vip_logo=0xb81;
        public static final int vip_meow=0xb82;
        public static final int vip_mingpai=0xb83;
        public static final int vip_no_ad=0xb84;
        public static final int vip_qidai=0xb85;
        public static final int vip_sale=0xb86;
        public static final int vip_sale_bg=0xb87;
        public static final int vip_shagsheng=0xb88;
        public static final int vip_shenfen=0xb89;
        public static final int vip_special_bg=0xb8a;
        public static final int vip_tequan_bg=0xb8b;
        public static final int vip_tiezhi=0xb8c;
        public static final int vip_top_bg1=0xb8d;
        public static final int vip_top_bg2=0xb8e;
        public static final int vip_update=0xb8f;
        public static final int vip_wanliu_bg=0xb90;
        public static final int we_chat=0xb91;
        public static final int we_chat_small=0xb92;
        public static final int wheel_bg=0xb93;
        public static final int wheel_val=0xb94;
        public static final int white_bg=0xb95;
        public static final int xiaoheiwu=0xb96;
        public static final int xiaoheiwu_banner=0xb97;
        public static final int xiaozhushou=0xb98;
        public static final int yinxiao=0xb99;
        public static final int yuanhu_bg=0xb9a;
        public static final int yuanhuan=0xb9b;
        public static final int zan=0xb9c;
        /**
         * This is the highest drawable id, 0xb9d = 11*256 + 9*16 + 13 = 2973. A new drawable added
         * after the last name and keeping the one-step pattern would take 0xb9e.
         */
        public static final int zan_small=0xb9d;
    }

    /**
     * Dimen ids run from 0x596 (1430) to 0x636 (1590) with no gaps. That is 1590 - 1430 + 1 = 161
     * entries, matching the 161 names below, so each dimen name has its own id.
     */
    public static final class dimen {
        /**
         * A leading double underscore is a legal Java identifier. It sorts ahead of every letter
         * because '_' (0x5F) precedes 'a' (0x61), so these four names take the lowest dimen ids,
         * 0x596 to 0x599.
         */
        public static final int __picker_item_camera_size=0x596;
        public static final int __picker_item_directory_height=0x597;
        public static final int __picker_item_photo_size=0x598;
        public static final int __picker_iwf_actionBarSize=0x599;
        /**
         * "abc_" names follow the "__picker" group without a gap, at 0x59a = 1434.
         */
        public static final int abc_action_bar_content_inset_material=0x59a;
        public static final int abc_action_bar_content_inset_with_nav=0x59b;
        public static final int abc_action_bar_default_height_material=0x59c;
        public static final int abc_action_bar_default_padding_end_material=0x59d;
        public static final int abc_action_bar_default_padding_start_material=0x59e;
        public static final int abc_action_bar_elevation_material=0x59f;
        public static final int abc_action_bar_icon_vertical_padding_material=0x5a0;
        public static final int abc_action_bar_overflow_padding_end_material=0x5a1;
        public static final int abc_action_bar_overflow_padding_start_material=0x5a2;
        public static final int abc_action_bar_progress_bar_size=0x5a3;
        public static final int abc_action_bar_stacked_max_height=0x5a4;
        public static final int abc_action_bar_stacked_tab_max_width=0x5a5;
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x5a6;
        public static final int abc_action_bar_subtitle_top_margin_material=0x5a7;
        public static final int abc_action_button_min_height_material=0x5a8;
        public static final int abc_action_button_min_width_material=0x5a9;
        public static final int abc_action_button_min_width_overflow_material=0x5aa;
        public static final int abc_alert_dialog_button_bar_height=0x5ab;
        public static final int abc_alert_dialog_button_dimen=0x5ac;
        public static final int abc_button_inset_horizontal_material=0x5ad;
        public static final int abc_button_inset_vertical_material=0x5ae;
        public static final int abc_button_padding_horizontal_material=0x5af;
        public static final int abc_button_padding_vertical_material=0x5b0;
        public static final int abc_cascading_menus_min_smallest_width=0x5b1;
        public static final int abc_config_prefDialogWidth=0x5b2;
        public static final int abc_control_corner_material=0x5b3;
        public static final int abc_control_inset_material=0x5b4;
        public static final int abc_control_padding_material=0x5b5;
        public static final int abc_dialog_corner_radius_material=0x5b6;
        public static final int abc_dialog_fixed_height_major=0x5b7;
        public static final int abc_dialog_fixed_height_minor=0x5b8;
        public static final int abc_dialog_fixed_width_major=0x5b9;
        public static final int abc_dialog_fixed_width_minor=0x5ba;
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x5bb;
        public static final int abc_dialog_list_padding_top_no_title=0x5bc;
        public static final int abc_dialog_list_padding_vertical_material=0x5bd;
        public static final int abc_dialog_min_width_major=0x5be;
        public static final int abc_dialog_min_width_minor=0x5bf;
        public static final int abc_dialog_padding_material=0x5c0;
        public static final int abc_dialog_padding_top_material=0x5c1;
        public static final int abc_dialog_title_divider_material=0x5c2;
        public static final int abc_disabled_alpha_material_dark=0x5c3;
        public static final int abc_disabled_alpha_material_light=0x5c4;
        public static final int abc_dropdownitem_icon_width=0x5c5;
        public static final int abc_dropdownitem_text_padding_left=0x5c6;
        public static final int abc_dropdownitem_text_padding_right=0x5c7;
        public static final int abc_edit_text_inset_bottom_material=0x5c8;
        public static final int abc_edit_text_inset_horizontal_material=0x5c9;
        public static final int abc_edit_text_inset_top_material=0x5ca;
        public static final int abc_floating_window_z=0x5cb;
        public static final int abc_list_item_height_large_material=0x5cc;
        public static final int abc_list_item_height_material=0x5cd;
        public static final int abc_list_item_height_small_material=0x5ce;
        public static final int abc_list_item_padding_horizontal_material=0x5cf;
        public static final int abc_panel_menu_list_width=0x5d0;
        public static final int abc_progress_bar_height_material=0x5d1;
        public static final int abc_search_view_preferred_height=0x5d2;
        public static final int abc_search_view_preferred_width=0x5d3;
        public static final int abc_search_view_text_min_width=0x5d4;
        public static final int abc_seekbar_track_background_height_material=0x5d5;
        public static final int abc_seekbar_track_progress_height_material=0x5d6;
        public static final int abc_select_dialog_padding_start_material=0x5d7;
        public static final int abc_star_big=0x5d8;
        public static final int abc_star_medium=0x5d9;
        public static final int abc_star_small=0x5da;
        public static final int abc_switch_padding=0x5db;
        public static final int abc_text_size_body_1_material=0x5dc;
        public static final int abc_text_size_body_2_material=0x5dd;
        public static final int abc_text_size_button_material=0x5de;
        public static final int abc_text_size_caption_material=0x5df;
        public static final int abc_text_size_display_1_material=0x5e0;
        public static final int abc_text_size_display_2_material=0x5e1;
        public static final int abc_text_size_display_3_material=0x5e2;
        public static final int abc_text_size_display_4_material=0x5e3;
        public static final int abc_text_size_headline_material=0x5e4;
        public static final int abc_text_size_large_material=0x5e5;
        public static final int abc_text_size_medium_material=0x5e6;
        public static final int abc_text_size_menu_header_material=0x5e7;
        public static final int abc_text_size_menu_material=0x5e8;
        public static final int abc_text_size_small_material=0x5e9;
        public static final int abc_text_size_subhead_material=0x5ea;
        public static final int abc_text_size_subtitle_material_toolbar=0x5eb;
        public static final int abc_text_size_title_material=0x5ec;
        public static final int abc_text_size_title_material_toolbar=0x5ed;
        /**
         * "action_bar_size" comes after all "abc_" names because 'b' sorts before 'c' in the third
         * character. It takes 0x5ee, one past "abc_text_size_title_material_toolbar".
         */
        public static final int action_bar_size=0x5ee;
        public static final int activity_horizontal_margin=0x5ef;
        public static final int activity_vertical_margin=0x5f0;
        /**
         * "androids_api27_config_minScalingSpan" mixes digits and upper-case letters. Ordering
         * here is by raw character code, and "an" sorts after "ac", so it lands after the
         * "activity_" names at 0x5f1.
         */
        public static final int androids_api27_config_minScalingSpan=0x5f1;
        public static final int appcompat_dialog_background_inset=0x5f2;
        public static final int button_margin=0x5f3;
        public static final int cardview_compat_inset_shadow=0x5f4;
        public static final int cardview_default_elevation=0x5f5;
        public static final int cardview_default_radius=0x5f6;
        public static final int compat_button_inset_horizontal_material=0x5f7;
        public static final int compat_button_inset_vertical_material=0x5f8;
        public static final int compat_button_padding_horizontal_material=0x5f9;
        public static final int compat_button_padding_vertical_material=0x5fa;
        public static final int compat_control_corner_material=0x5fb;
        public static final int compat_notification_large_icon_max_height=0x5fc;
        public static final int compat_notification_large_icon_max_width=0x5fd;
        public static final int custom_bubble_height_size=0x5fe;
        public static final int custom_bubble_width_size=0x5ff;
        public static final int custom_handle_height_size=0x600;
        public static final int custom_handle_width_size=0x601;
        public static final int def_height=0x602;
        public static final int default_dimension=0x603;
        public static final int design_appbar_elevation=0x604;
        public static final int design_bottom_navigation_active_item_max_width=0x605;
        public static final int design_bottom_navigation_active_item_min_width=0x606;
        public static final int design_bottom_navigation_active_text_size=0x607;
        public static final int design_bottom_navigation_elevation=0x608;
        public static final int design_bottom_navigation_height=0x609;
        public static final int design_bottom_navigation_icon_size=0x60a;
        public static final int design_bottom_navigation_item_max_width=0x60b;
        public static final int design_bottom_navigation_item_min_width=0x60c;
        public static final int design_bottom_navigation_margin=0x60d;
        public static final int design_bottom_navigation_shadow_height=0x60e;
        public static final int design_bottom_navigation_text_size=0x60f;
        public static final int design_bottom_sheet_elevation=0x610;
        public static final int design_bottom_sheet_modal_elevation=0x611;
        public static final int design_bottom_sheet_peek_height_min=0x612;
        public static final int design_fab_border_width=0x613;
        public static final int design_fab_elevation=0x614;
        public static final int design_fab_image_size=0x615;
        public static final int design_fab_size_mini=0x616;
        public static final int design_fab_size_normal=0x617;
        public static final int design_fab_translation_z_hovered_focused=0x618;
        public static final int design_fab_translation_z_pressed=0x619;
        public static final int design_navigation_elevation=0x61a;
        public static final int design_navigation_icon_padding=0x61b;
        public static final int design_navigation_icon_size=0x61c;
        public static final int design_navigation_item_horizontal_padding=0x61d;
        public static final int design_navigation_item_icon_padding=0x61e;
        public static final int design_navigation_max_width=0x61f;
        public static final int design_navigation_padding_bottom=0x620;
        public static final int design_navigation_separator_vertical_padding=0x621;
        public static final int design_snackbar_action_inline_max_width=0x622;
        public static final int design_snackbar_action_text_color_alpha=0x623;
        public static final int design_snackbar_background_corner_radius=0x624;
        public static final int design_snackbar_elevation=0x625;
        public static final int design_snackbar_extra_spacing_horizontal=0x626;
        public static final int design_snackbar_max_width=0x627;
        public static final int design_snackbar_min_width=0x628;
        public static final int design_snackbar_padding_horizontal=0x629;
        public static final int design_snackbar_padding_vertical=0x62a;
        public static final int design_snackbar_padding_vertical_2lines=0x62b;
        public static final int design_snackbar_text_size=0x62c;
        public static final int design_tab_max_width=0x62d;
        public static final int design_tab_scrollable_min_width=0x62e;
        public static final int design_tab_text_size=0x62f;
        public static final int design_tab_text_size_2line=0x630;
        public static final int design_textinput_caption_translate_y=0x631;
        public static final int dialog_fixed_height_major=0x632;
        public static final int dialog_fixed_height_minor=0x633;
        public static final int dialog_fixed_width_major=0x634;
        public static final int dialog_fixed_width_minor=0x635;
        /**
         * This is the highest dimen id, 0x636 = 6*256 + 3*16 + 6 = 1590. A new dimen appended
         * after it with the one-step pattern would take 0x637, still far below the first drawable
         * id 0xa81.
         */
        public static final int dimen_10dp=0x636;
    }
}
