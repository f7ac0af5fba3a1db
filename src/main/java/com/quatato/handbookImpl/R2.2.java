package com.quatato.handbookImpl;

/**
 * Every field here is a static final int set from a literal, so javac copies each number into any
 * class that reads it. Changing a value has no effect on already compiled callers until they are
 * rebuilt. It also lets these fields serve as switch case labels and annotation arguments, which
 * non-final fields cannot. No two constants shown here share a value, across string, plurals and
 * layout alike.
 */
public final class R2 {
    /**
     * String values fill the unbroken range 5171 to 5479, which is 309 entries (5479 - 5171 + 1).
     * Apart from the two entries at the top, they rise by one in the character order of their
     * names. Inserting a new name in that order would shift every later value by one, and the
     * values are inlined into callers.
     */
    public static final class string {
        /**
         * Listed first, but its value still sits in its alphabetical slot, between
         * indicator_null_error (5298) and interdiction_kefu (5300). That is why the sequence below
         * steps from 5298 straight to 5300. Reusing 5299 for another name would give two strings
         * the same value.
         */
        public static final int interdiction_content=5299;
        /**
         * Also out of visual order. 5478 belongs between xpopup_cancel (5477) and xpopup_save
         * (5479), so the list below jumps from 5477 to 5479.
         */
        public static final int xpopup_ok=5478;

        /**
         * Names beginning with underscores come first because '_' (code 95) sorts before every
         * lowercase letter. __picker_all_image therefore takes the lowest string value, 5171.
         */
        public static final int __picker_all_image=5171;
        public static final int __picker_cancel=5172;
        public static final int __picker_confirm_to_delete=5173;
        public static final int __picker_delete=5174;
        public static final int __picker_deleted_a_photo=5175;
        public static final int __picker_done=5176;
        public static final int __picker_done_with_count=5177;
        public static final int __picker_image_count=5178;
        public static final int __picker_image_index=5179;
        public static final int __picker_over_max_count_tips=5180;
        public static final int __picker_title=5181;
        public static final int __picker_undo=5182;
        public static final int __picker_yes=5183;
        public static final int abc_action_bar_home_description=5184;
        public static final int abc_action_bar_home_description_format=5185;
        public static final int abc_action_bar_home_subtitle_description_format=5186;
        public static final int abc_action_bar_up_description=5187;
        public static final int abc_action_menu_overflow_description=5188;
        public static final int abc_action_mode_done=5189;
        public static final int abc_activity_chooser_view_see_all=5190;
        /**
         * '_' sorts before 'c', so abc_activity_chooser_view_see_all (5190) precedes
         * abc_activitychooserview_choose_application (5191). The two names are alike up to that
         * character.
         */
        public static final int abc_activitychooserview_choose_application=5191;
        public static final int abc_capital_off=5192;
        public static final int abc_capital_on=5193;
        public static final int abc_font_family_body_1_material=5194;
        public static final int abc_font_family_body_2_material=5195;
        public static final int abc_font_family_button_material=5196;
        public static final int abc_font_family_caption_material=5197;
        public static final int abc_font_family_display_1_material=5198;
        public static final int abc_font_family_display_2_material=5199;
        public static final int abc_font_family_display_3_material=5200;
        public static final int abc_font_family_display_4_material=5201;
        public static final int abc_font_family_headline_material=5202;
        public static final int abc_font_family_menu_material=5203;
        public static final int abc_font_family_subhead_material=5204;
        public static final int abc_font_family_title_material=5205;
        public static final int abc_menu_alt_shortcut_label=5206;
        public static final int abc_menu_ctrl_shortcut_label=5207;
        public static final int abc_menu_delete_shortcut_label=5208;
        public static final int abc_menu_enter_shortcut_label=5209;
        public static final int abc_menu_function_shortcut_label=5210;
        public static final int abc_menu_meta_shortcut_label=5211;
        public static final int abc_menu_shift_shortcut_label=5212;
        public static final int abc_menu_space_shortcut_label=5213;
        public static final int abc_menu_sym_shortcut_label=5214;
        public static final int abc_prepend_shortcut_label=5215;
        public static final int abc_search_hint=5216;
        public static final int abc_searchview_description_clear=5217;
        public static final int abc_searchview_description_query=5218;
        public static final int abc_searchview_description_search=5219;
        public static final int abc_searchview_description_submit=5220;
        public static final int abc_searchview_description_voice=5221;
        public static final int abc_shareactionprovider_share_with=5222;
        public static final int abc_shareactionprovider_share_with_application=5223;
        public static final int abc_toolbar_collapse_description=5224;
        public static final int app_name=5225;
        public static final int appbar_scrolling_view_behavior=5226;
        public static final int apply_permission_desc=5227;
        public static final int apply_permission_explain=5228;
        public static final int apply_permission_fail=5229;
        public static final int apply_phone_permission_explain=5230;
        public static final int apply_sdcard_permission_explain=5231;
        public static final int apply_write_permission_explain=5232;
        public static final int banner_adapter_null_error=5233;
        public static final int banner_adapter_use_error=5234;
        public static final int bottom_sheet_behavior=5235;
        public static final int buy_tips_activity=5236;
        public static final int buy_tips_first_24h=5237;
        public static final int buy_tips_first_out_24h=5238;
        public static final int buy_tips_quit_first_24h=5239;
        public static final int buy_tips_quit_renew_24h=5240;
        public static final int buy_tips_renew_24h=5241;
        public static final int buy_tips_renew_out_24h=5242;
        public static final int character_counter_content_description=5243;
        public static final int character_counter_overflowed_content_description=5244;
        public static final int character_counter_pattern=5245;
        public static final int chip_text=5246;
        public static final int clear_text_end_icon_content_description=5247;
        public static final int close_personal_tips=5248;
        public static final int def_sign=5249;
        public static final int error_icon_content_description=5250;
        public static final int excheng_explain_1=5251;
        public static final int excheng_explain_2=5252;
        public static final int excheng_explain_3=5253;
        public static final int excheng_quite_1=5254;
        public static final int excheng_quite_2=5255;
        public static final int excheng_quite_3=5256;
        public static final int excheng_tips_1=5257;
        public static final int excheng_tips_2=5258;
        public static final int excheng_tips_3=5259;
        public static final int exposed_dropdown_menu_content_description=5260;
        public static final int fab_transformation_scrim_behavior=5261;
        public static final int fab_transformation_sheet_behavior=5262;
        public static final int find_version=5263;
        public static final int finish_handbook=5264;
        public static final int guide_cut_picture_1=5265;
        public static final int guide_cut_picture_2=5266;
        public static final int guide_cut_picture_3=5267;
        public static final int guide_cut_picture_4=5268;
        public static final int guide_cut_picture_5=5269;
        public static final int guide_cut_picture_6=5270;
        public static final int guide_edit_1=5271;
        public static final int guide_edit_2=5272;
        public static final int guide_edit_3=5273;
        public static final int guide_edit_4=5274;
        public static final int guide_edit_5=5275;
        public static final int guide_edit_6=5276;
        public static final int guide_edit_7=5277;
        public static final int guide_edit_8=5278;
        public static final int guide_edit_9=5279;
        public static final int guide_main_1=5280;
        public static final int guide_main_2=5281;
        public static final int guide_main_3=5282;
        public static final int guide_main_4=5283;
        public static final int guide_main_5=5284;
        public static final int guide_main_6=5285;
        public static final int guide_template_1=5286;
        public static final int guide_template_2=5287;
        public static final int hide_bottom_view_on_scroll_behavior=5288;
        public static final int hms_apk_not_installed_hints=5289;
        public static final int hms_bindfaildlg_message=5290;
        public static final int hms_bindfaildlg_title=5291;
        public static final int hms_confirm=5292;
        public static final int hms_is_spoof=5293;
        public static final int hms_push_channel=5294;
        public static final int hms_spoof_hints=5295;
        public static final int icon_content_description=5296;
        public static final int indicator_color_error=5297;
        public static final int indicator_null_error=5298;

        /**
         * The step from 5298 to 5300 is the slot held by interdiction_content at the top of this
         * class.
         */
        public static final int interdiction_kefu=5300;
        public static final int interdiction_tips=5301;
        public static final int item_view_role_description=5302;
        public static final int ksad_ad_default_username_normal=5303;
        public static final int ksad_card_tips_interested=5304;
        public static final int ksad_card_tips_pre=5305;
        public static final int ksad_click_immediate=5306;
        public static final int ksad_data_error_toast=5307;
        public static final int ksad_deep_link_dialog_content=5308;
        public static final int ksad_default_no_more_tip_or_toast_txt=5309;
        public static final int ksad_download_kwai_waiting=5310;
        public static final int ksad_half_page_loading_error_tip=5311;
        public static final int ksad_install_tips=5312;
        public static final int ksad_launch_tips=5313;
        public static final int ksad_leave_persist=5314;
        public static final int ksad_left_slide_to_next=5315;
        public static final int ksad_live_end=5316;
        public static final int ksad_network_error_toast=5317;
        public static final int ksad_no_title_common_dialog_negativebtn_title=5318;
        public static final int ksad_no_title_common_dialog_positivebtn_title=5319;
        public static final int ksad_page_load_no_more_tip=5320;
        public static final int ksad_page_loading_data_error_sub_title=5321;
        public static final int ksad_page_loading_data_error_title=5322;
        public static final int ksad_page_loading_error_retry=5323;
        public static final int ksad_page_loading_network_error_sub_title=5324;
        public static final int ksad_page_loading_network_error_title=5325;
        public static final int ksad_request_install_content=5326;
        public static final int ksad_request_install_nagative=5327;
        public static final int ksad_request_install_positive=5328;
        public static final int ksad_request_install_title=5329;
        public static final int ksad_reward_playable_load_error_toast=5330;
        public static final int ksad_reward_success_tip=5331;
        public static final int ksad_right_slide_to_return=5332;
        public static final int ksad_see_detail=5333;
        public static final int ksad_skip_text=5334;
        public static final int ksad_splash_preload_tips_text=5335;
        public static final int ksad_watch_continue=5336;
        public static final int login_agreement=5337;
        public static final int material_slider_range_end=5338;
        public static final int material_slider_range_start=5339;
        public static final int mtrl_badge_numberless_content_description=5340;
        public static final int mtrl_chip_close_icon_content_description=5341;
        public static final int mtrl_exceed_max_badge_number_content_description=5342;
        public static final int mtrl_exceed_max_badge_number_suffix=5343;
        public static final int mtrl_picker_a11y_next_month=5344;
        public static final int mtrl_picker_a11y_prev_month=5345;
        public static final int mtrl_picker_announce_current_selection=5346;
        public static final int mtrl_picker_cancel=5347;
        public static final int mtrl_picker_confirm=5348;
        public static final int mtrl_picker_date_header_selected=5349;
        public static final int mtrl_picker_date_header_title=5350;
        public static final int mtrl_picker_date_header_unselected=5351;
        public static final int mtrl_picker_day_of_week_column_header=5352;
        public static final int mtrl_picker_invalid_format=5353;
        public static final int mtrl_picker_invalid_format_example=5354;
        public static final int mtrl_picker_invalid_format_use=5355;
        public static final int mtrl_picker_invalid_range=5356;
        public static final int mtrl_picker_navigate_to_year_description=5357;
        public static final int mtrl_picker_out_of_range=5358;
        public static final int mtrl_picker_range_header_only_end_selected=5359;
        public static final int mtrl_picker_range_header_only_start_selected=5360;
        public static final int mtrl_picker_range_header_selected=5361;
        public static final int mtrl_picker_range_header_title=5362;
        public static final int mtrl_picker_range_header_unselected=5363;
        public static final int mtrl_picker_save=5364;
        public static final int mtrl_picker_text_input_date_hint=5365;
        public static final int mtrl_picker_text_input_date_range_end_hint=5366;
        public static final int mtrl_picker_text_input_date_range_start_hint=5367;
        public static final int mtrl_picker_text_input_day_abbr=5368;
        public static final int mtrl_picker_text_input_month_abbr=5369;
        public static final int mtrl_picker_text_input_year_abbr=5370;
        public static final int mtrl_picker_toggle_to_calendar_input_mode=5371;
        public static final int mtrl_picker_toggle_to_day_selection=5372;
        public static final int mtrl_picker_toggle_to_text_input_mode=5373;
        public static final int mtrl_picker_toggle_to_year_selection=5374;
        public static final int multiple_pick_photo=5375;
        public static final int password_toggle_content_description=5376;
        public static final int path_password_eye=5377;
        public static final int path_password_eye_mask_strike_through=5378;
        public static final int path_password_eye_mask_visible=5379;
        public static final int path_password_strike_through=5380;
        public static final int pick_one_photo=5381;
        public static final int pick_photo=5382;
        public static final int pick_photo_gif=5383;
        public static final int pick_photo_without_camera=5384;
        public static final int picker_clip=5385;
        public static final int picker_clip_frame=5386;
        public static final int picker_next=5387;
        public static final int push_cat_body=5388;
        public static final int push_cat_head=5389;
        public static final int rank_guize_1=5390;
        public static final int rank_guize_2=5391;
        public static final int rank_guize_3=5392;
        public static final int rank_guize_4=5393;
        public static final int rank_guize_5=5394;
        public static final int search_menu_title=5395;
        public static final int share_desc=5396;
        public static final int srl_component_falsify=5397;
        public static final int srl_content_empty=5398;
        public static final int srl_footer_failed=5399;
        public static final int srl_footer_finish=5400;
        public static final int srl_footer_loading=5401;
        public static final int srl_footer_nothing=5402;
        public static final int srl_footer_pulling=5403;
        public static final int srl_footer_refreshing=5404;
        public static final int srl_footer_release=5405;
        public static final int srl_header_failed=5406;
        public static final int srl_header_finish=5407;
        public static final int srl_header_loading=5408;
        public static final int srl_header_pulling=5409;
        public static final int srl_header_refreshing=5410;
        public static final int srl_header_release=5411;
        public static final int srl_header_secondary=5412;
        public static final int srl_header_update=5413;
        public static final int status_bar_notification_info_overflow=5414;
        public static final int system_default_channel=5415;
        public static final int tt_appdownloader_button_cancel_download=5416;
        public static final int tt_appdownloader_button_queue_for_wifi=5417;
        public static final int tt_appdownloader_button_start_now=5418;
        public static final int tt_appdownloader_download_percent=5419;
        public static final int tt_appdownloader_download_remaining=5420;
        public static final int tt_appdownloader_download_unknown_title=5421;
        public static final int tt_appdownloader_duration_hours=5422;
        public static final int tt_appdownloader_duration_minutes=5423;
        public static final int tt_appdownloader_duration_seconds=5424;
        public static final int tt_appdownloader_jump_unknown_source=5425;
        public static final int tt_appdownloader_label_cancel=5426;
        public static final int tt_appdownloader_label_cancel_directly=5427;
        public static final int tt_appdownloader_label_ok=5428;
        public static final int tt_appdownloader_label_reserve_wifi=5429;
        public static final int tt_appdownloader_notification_download=5430;
        public static final int tt_appdownloader_notification_download_complete_open=5431;
        public static final int tt_appdownloader_notification_download_complete_with_install=5432;
        public static final int tt_appdownloader_notification_download_complete_without_install=5433;
        public static final int tt_appdownloader_notification_download_continue=5434;
        public static final int tt_appdownloader_notification_download_delete=5435;
        public static final int tt_appdownloader_notification_download_failed=5436;
        public static final int tt_appdownloader_notification_download_install=5437;
        public static final int tt_appdownloader_notification_download_open=5438;
        public static final int tt_appdownloader_notification_download_pause=5439;
        public static final int tt_appdownloader_notification_download_restart=5440;
        public static final int tt_appdownloader_notification_download_resume=5441;
        public static final int tt_appdownloader_notification_download_space_failed=5442;
        public static final int tt_appdownloader_notification_download_waiting_net=5443;
        public static final int tt_appdownloader_notification_download_waiting_wifi=5444;
        public static final int tt_appdownloader_notification_downloading=5445;
        public static final int tt_appdownloader_notification_install_finished_open=5446;
        public static final int tt_appdownloader_notification_insufficient_space_error=5447;
        public static final int tt_appdownloader_notification_need_wifi_for_size=5448;
        public static final int tt_appdownloader_notification_no_internet_error=5449;
        public static final int tt_appdownloader_notification_no_wifi_and_in_net=5450;
        public static final int tt_appdownloader_notification_paused_in_background=5451;
        public static final int tt_appdownloader_notification_pausing=5452;
        public static final int tt_appdownloader_notification_prepare=5453;
        public static final int tt_appdownloader_notification_request_btn_no=5454;
        public static final int tt_appdownloader_notification_request_btn_yes=5455;
        public static final int tt_appdownloader_notification_request_message=5456;
        public static final int tt_appdownloader_notification_request_title=5457;
        public static final int tt_appdownloader_notification_waiting_download_complete_handler=5458;
        public static final int tt_appdownloader_resume_in_wifi=5459;
        public static final int tt_appdownloader_tip=5460;
        public static final int tt_appdownloader_wifi_recommended_body=5461;
        public static final int tt_appdownloader_wifi_recommended_title=5462;
        public static final int tt_appdownloader_wifi_required_body=5463;
        public static final int tt_appdownloader_wifi_required_title=5464;
        public static final int umeng_socialize_sharetodouban=5465;
        public static final int umeng_socialize_sharetolinkin=5466;
        public static final int umeng_socialize_sharetorenren=5467;
        public static final int umeng_socialize_sharetosina=5468;
        public static final int umeng_socialize_sharetotencent=5469;
        public static final int umeng_socialize_sharetotwitter=5470;
        public static final int vip_free=5471;
        public static final int vip_guize_1=5472;
        public static final int vip_guize_2=5473;
        public static final int vip_guize_3=5474;
        public static final int vip_guize_4=5475;
        public static final int vip_guize_5=5476;
        public static final int xpopup_cancel=5477;
        /**
         * 5478 is skipped here because xpopup_ok above already holds it. 5479 is the highest
         * string value.
         */
        public static final int xpopup_save=5479;
    }

    /**
     * The single plurals value, 5170, sits directly below the first string value, 5171. Together
     * they form one continuous run from 5170 to 5479. A second plurals entry numbered 5171 would
     * collide with __picker_all_image.
     */
    public static final class plurals{
        public static final int mtrl_badge_content_description=5170;
    }

    /**
     * Layout values run without gaps from 4636 to 4750, which is 115 entries (4750 - 4636 + 1).
     * They lie well below the plurals and string range and follow the same character order of
     * names.
     */
    public static final class layout {
        public static final int __picker_item_photo = 4636;
        /**
         * '_' sorts before 'x', so __picker_item_photo (4636) comes before every _xpopup_ entry.
         * '_' also sorts before 'a', so the _xpopup_ entries precede the abc_ ones.
         */
        public static final int _xpopup_adapter_text = 4637;
        /**
         * A name that is a prefix of another sorts first. _xpopup_adapter_text (4637) therefore
         * precedes _xpopup_adapter_text_match (4638).
         */
        public static final int _xpopup_adapter_text_match = 4638;
        public static final int _xpopup_attach_impl_list = 4639;
        public static final int _xpopup_attach_popup_view = 4640;
        public static final int _xpopup_bottom_impl_list = 4641;
        public static final int _xpopup_bottom_popup_view = 4642;
        public static final int _xpopup_center_impl_confirm = 4643;
        public static final int _xpopup_center_impl_list = 4644;
        public static final int _xpopup_center_impl_loading = 4645;
        public static final int _xpopup_center_popup_view = 4646;
        public static final int _xpopup_divider = 4647;
        public static final int _xpopup_drawer_popup_view = 4648;
        public static final int _xpopup_fullscreen_popup_view = 4649;
        public static final int _xpopup_image_viewer_popup_view = 4650;
        public static final int _xpopup_part_shadow_popup_view = 4651;
        /**
         * These two names differ only by one underscore. '_' sorts before 's', so
         * _xpopup_part_shadow_popup_view takes 4651 and this one takes 4652. They are adjacent but
         * distinct values, so neither can stand in for the other.
         */
        public static final int _xpopup_partshadow_popup_view = 4652;
        public static final int abc_action_bar_title_item = 4653;
        public static final int abc_action_bar_up_container = 4654;
        public static final int abc_action_bar_view_list_nav_layout = 4655;
        public static final int abc_action_menu_item_layout = 4656;
        public static final int abc_action_menu_layout = 4657;
        public static final int abc_action_mode_bar = 4658;
        public static final int abc_action_mode_close_item_material = 4659;
        public static final int abc_activity_chooser_view = 4660;
        public static final int abc_activity_chooser_view_list_item = 4661;
        public static final int abc_alert_dialog_button_bar_material = 4662;
        public static final int abc_alert_dialog_material = 4663;
        public static final int abc_alert_dialog_title_material = 4664;
        public static final int abc_cascading_menu_item_layout = 4665;
        public static final int abc_dialog_title_material = 4666;
        public static final int abc_expanded_menu_layout = 4667;
        public static final int abc_list_menu_item_checkbox = 4668;
        public static final int abc_list_menu_item_icon = 4669;
        public static final int abc_list_menu_item_layout = 4670;
        public static final int abc_list_menu_item_radio = 4671;
        public static final int abc_popup_menu_header_item_layout = 4672;
        public static final int abc_popup_menu_item_layout = 4673;
        public static final int abc_screen_content_include = 4674;
        public static final int abc_screen_simple = 4675;
        public static final int abc_screen_simple_overlay_action_mode = 4676;
        public static final int abc_screen_toolbar = 4677;
        public static final int abc_search_dropdown_item_icons_2line = 4678;
        public static final int abc_search_view = 4679;
        public static final int abc_select_dialog_material = 4680;
        public static final int abc_tooltip = 4681;
        /**
         * The activity_ block starts at 4682, right after abc_tooltip (4681). It runs to
         * activity_visitor (4726), which is 45 entries.
         */
        public static final int activity_accountmanager = 4682;
        public static final int activity_achievement = 4683;
        public static final int activity_addressedit = 4684;
        public static final int activity_agreement = 4685;
        public static final int activity_bindphone = 4686;
        public static final int activity_bodycut = 4687;
        public static final int activity_cat = 4688;
        public static final int activity_changeuserinfo = 4689;
        public static final int activity_cutselect = 4690;
        public static final int activity_darkroom = 4691;
        public static final int activity_draft = 4692;
        public static final int activity_endisable_service = 4693;
        public static final int activity_exchange = 4694;
        public static final int activity_exchangecheck = 4695;
        public static final int activity_exchangeinfo = 4696;
        public static final int activity_exchangeorder = 4697;
        public static final int activity_fans = 4698;
        public static final int activity_find = 4699;
        public static final int activity_follow = 4700;
        public static final int activity_freecut = 4701;
        public static final int activity_handbook = 4702;
        public static final int activity_handbookdetail = 4703;
        public static final int activity_handbookedit = 4704;
        public static final int activity_handbookfolder = 4705;
        public static final int activity_handbookfolderinfo = 4706;
        public static final int activity_head_frame = 4707;
        public static final int activity_main = 4708;
        public static final int activity_message = 4709;
        public static final int activity_messageuser = 4710;
        public static final int activity_otherinfo = 4711;
        public static final int activity_pictureclip = 4712;
        public static final int activity_picturepicker = 4713;
        public static final int activity_pictureselect = 4714;
        public static final int activity_privatechat = 4715;
        public static final int activity_rank = 4716;
        public static final int activity_relationinfo = 4717;
        public static final int activity_relationmanager = 4718;
        public static final int activity_scenechange = 4719;
        public static final int activity_sceneshare = 4720;
        public static final int activity_simulate = 4721;
        public static final int activity_star = 4722;
        public static final int activity_store = 4723;
        public static final int activity_template = 4724;
        public static final int activity_vip = 4725;
        public static final int activity_visitor = 4726;
        /**
         * The adapter_ block continues from 4727, one above activity_visitor. It ends at
         * adapter_head_frame (4750), the highest layout value.
         */
        public static final int adapter_chat_message = 4727;
        public static final int adapter_chat_my_message = 4728;
        public static final int adapter_dark_room_item = 4729;
        public static final int adapter_edit_background = 4730;
        public static final int adapter_edit_background_first = 4731;
        public static final int adapter_edit_color = 4732;
        public static final int adapter_edit_font = 4733;
        public static final int adapter_edit_font_store = 4734;
        public static final int adapter_edit_free_cut = 4735;
        public static final int adapter_edit_menu = 4736;
        public static final int adapter_edit_paint = 4737;
        public static final int adapter_edit_sticker = 4738;
        public static final int adapter_edit_sticker_menu = 4739;
        public static final int adapter_exchange_item = 4740;
        public static final int adapter_exchange_order = 4741;
        public static final int adapter_find_user_item = 4742;
        public static final int adapter_handbook_detail_comment = 4743;
        public static final int adapter_handbook_detail_comment_second = 4744;
        public static final int adapter_handbook_detail_head = 4745;
        public static final int adapter_handbook_folder = 4746;
        public static final int adapter_hb_style_simple = 4747;
        public static final int adapter_hb_style_template = 4748;
        public static final int adapter_hb_style_vertical = 4749;
        public static final int adapter_head_frame = 4750;
    }
}
