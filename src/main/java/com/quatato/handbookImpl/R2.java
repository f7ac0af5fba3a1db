/*
 * Holds Android-style resource identifiers as compile-time int constants, grouped into nested
 * static final classes by resource kind: styleable, style, string, plurals, layout, id, integer,
 * drawable and dimen. Callers read a value by qualified name, such as R2.layout.activity_main or
 * R2.id.tv_title, and because each field is static final with a literal initializer, the compiler
 * copies the number straight into the calling class. No state is shared and no call order matters.
 * The value ranges of the nested classes never overlap, so within the shown code one number names
 * exactly one entry.
 */
package com.quatato.handbookImpl;

/**
 * Only a namespace: every member is a static nested class of static constants, so nothing is read
 * through an instance. Since each field is a compile-time constant, it can be an annotation
 * element value or a switch case label. Changing a number here takes effect in another class only
 * once that class is recompiled, because the old number was copied into it at compile time.
 */
public final class R2 {
    /**
     * The numbers here are distinct labels and nothing else: no value is computed from another,
     * and none is an offset into an array in the shown code. The class runs from 7277 to 7542,
     * which sits above every other nested class except the later id additions that start at 7543.
     */
    public static final class styleable {
        /**
         * The Theme_ group takes 93 consecutive values, from 7277 here to 7369 at
         * Theme_windowNoTitle; 7369 - 7277 + 1 = 93 gives the count. Moving one entry would shift
         * no other, because each number is written out as a literal rather than counted.
         */
        public static final int Theme_actionModeBackground = 7277;
        public static final int Theme_actionModeCloseButtonStyle = 7278;
        public static final int Theme_actionModeCloseDrawable = 7279;
        public static final int Theme_actionModeCopyDrawable = 7280;
        public static final int Theme_actionModeCutDrawable = 7281;
        public static final int Theme_actionModeFindDrawable = 7282;
        public static final int Theme_actionModePasteDrawable = 7283;
        public static final int Theme_actionModePopupWindowStyle = 7284;
        public static final int Theme_actionModeSelectAllDrawable = 7285;
        public static final int Theme_actionModeShareDrawable = 7286;
        public static final int Theme_actionModeSplitBackground = 7287;
        public static final int Theme_actionModeStyle = 7288;
        public static final int Theme_actionModeWebSearchDrawable = 7289;
        public static final int Theme_actionOverflowButtonStyle = 7290;
        public static final int Theme_actionOverflowMenuStyle = 7291;
        public static final int Theme_activityChooserViewStyle = 7292;
        public static final int Theme_alertDialogButtonGroupStyle = 7293;
        public static final int Theme_alertDialogCenterButtons = 7294;
        public static final int Theme_alertDialogStyle = 7295;
        public static final int Theme_alertDialogTheme = 7296;
        /**
         * The two Theme_android_ entries, 7297 and 7298, sit between the alertDialog and
         * autoComplete names. They are ordinary constants like their neighbours, and the name part
         * after the prefix has no effect on the value.
         */
        public static final int Theme_android_windowAnimationStyle = 7297;
        public static final int Theme_android_windowIsFloating = 7298;
        public static final int Theme_autoCompleteTextViewStyle = 7299;
        public static final int Theme_borderlessButtonStyle = 7300;
        public static final int Theme_buttonBarButtonStyle = 7301;
        public static final int Theme_buttonBarNegativeButtonStyle = 7302;
        public static final int Theme_buttonBarNeutralButtonStyle = 7303;
        public static final int Theme_buttonBarPositiveButtonStyle = 7304;
        public static final int Theme_buttonBarStyle = 7305;
        public static final int Theme_buttonStyle = 7306;
        public static final int Theme_buttonStyleSmall = 7307;
        public static final int Theme_checkboxStyle = 7308;
        public static final int Theme_checkedTextViewStyle = 7309;
        /**
         * The eight color entries take 7310 to 7317 in a row. Code comparing an attribute index
         * against them must use the exact field, because adjacent numbers belong to unrelated
         * colors.
         */
        public static final int Theme_colorAccent = 7310;
        public static final int Theme_colorButtonNormal = 7311;
        public static final int Theme_colorControlActivated = 7312;
        public static final int Theme_colorControlHighlight = 7313;
        public static final int Theme_colorControlNormal = 7314;
        public static final int Theme_colorPrimary = 7315;
        public static final int Theme_colorPrimaryDark = 7316;
        public static final int Theme_colorSwitchThumbNormal = 7317;
        public static final int Theme_controlBackground = 7318;
        public static final int Theme_dialogPreferredPadding = 7319;
        public static final int Theme_dialogTheme = 7320;
        public static final int Theme_dividerHorizontal = 7321;
        public static final int Theme_dividerVertical = 7322;
        public static final int Theme_dropDownListViewStyle = 7323;
        public static final int Theme_dropdownListPreferredItemHeight = 7324;
        public static final int Theme_editTextBackground = 7325;
        public static final int Theme_editTextColor = 7326;
        public static final int Theme_editTextStyle = 7327;
        public static final int Theme_homeAsUpIndicator = 7328;
        public static final int Theme_listChoiceBackgroundIndicator = 7329;
        public static final int Theme_listDividerAlertDialog = 7330;
        public static final int Theme_listPopupWindowStyle = 7331;
        public static final int Theme_listPreferredItemHeight = 7332;
        public static final int Theme_listPreferredItemHeightLarge = 7333;
        public static final int Theme_listPreferredItemHeightSmall = 7334;
        public static final int Theme_listPreferredItemPaddingLeft = 7335;
        public static final int Theme_listPreferredItemPaddingRight = 7336;
        public static final int Theme_panelBackground = 7337;
        public static final int Theme_panelMenuListTheme = 7338;
        public static final int Theme_panelMenuListWidth = 7339;
        public static final int Theme_popupMenuStyle = 7340;
        public static final int Theme_popupWindowStyle = 7341;
        public static final int Theme_radioButtonStyle = 7342;
        public static final int Theme_ratingBarStyle = 7343;
        public static final int Theme_searchViewStyle = 7344;
        public static final int Theme_selectableItemBackground = 7345;
        public static final int Theme_selectableItemBackgroundBorderless = 7346;
        public static final int Theme_spinnerDropDownItemStyle = 7347;
        public static final int Theme_spinnerStyle = 7348;
        public static final int Theme_switchStyle = 7349;
        public static final int Theme_textAppearanceLargePopupMenu = 7350;
        public static final int Theme_textAppearanceListItem = 7351;
        public static final int Theme_textAppearanceListItemSmall = 7352;
        public static final int Theme_textAppearanceSearchResultSubtitle = 7353;
        public static final int Theme_textAppearanceSearchResultTitle = 7354;
        public static final int Theme_textAppearanceSmallPopupMenu = 7355;
        public static final int Theme_textColorAlertDialogListItem = 7356;
        public static final int Theme_textColorSearchUrl = 7357;
        public static final int Theme_toolbarNavigationButtonStyle = 7358;
        public static final int Theme_toolbarStyle = 7359;
        /**
         * The windowActionBar group closes the Theme_ run. Its last value is 7369; no field in
         * this class uses 7370, 7371 or 7372.
         */
        public static final int Theme_windowActionBar = 7360;
        public static final int Theme_windowActionBarOverlay = 7361;
        public static final int Theme_windowActionModeOverlay = 7362;
        public static final int Theme_windowFixedHeightMajor = 7363;
        public static final int Theme_windowFixedHeightMinor = 7364;
        public static final int Theme_windowFixedWidthMajor = 7365;
        public static final int Theme_windowFixedWidthMinor = 7366;
        public static final int Theme_windowMinWidthMajor = 7367;
        public static final int Theme_windowMinWidthMinor = 7368;
        public static final int Theme_windowNoTitle = 7369;
        /**
         * The ten TitleView_ entries take 7373 to 7382. The left image comes first, then the
         * numbered right image, text and text color entries, with title and title_color last.
         */
        public static final int TitleView_left_image = 7373;
        public static final int TitleView_right_image_1 = 7374;
        public static final int TitleView_right_image_2 = 7375;
        public static final int TitleView_right_text_1 = 7376;
        public static final int TitleView_right_text_2 = 7377;
        public static final int TitleView_right_text_bg = 7378;
        public static final int TitleView_right_text_color_1 = 7379;
        public static final int TitleView_right_text_color_2 = 7380;
        public static final int TitleView_title = 7381;
        public static final int TitleView_title_color = 7382;
        /**
         * The Toolbar_ group covers 30 values, 7383 to 7412. Toolbar_title (7404) and
         * Toolbar_titleMargin (7405) differ only in suffix, so a lookup by a mistyped name would
         * compile against a neighbouring attribute rather than fail.
         */
        public static final int Toolbar_android_gravity = 7383;
        public static final int Toolbar_android_minHeight = 7384;
        public static final int Toolbar_buttonGravity = 7385;
        public static final int Toolbar_collapseContentDescription = 7386;
        public static final int Toolbar_collapseIcon = 7387;
        public static final int Toolbar_contentInsetEnd = 7388;
        public static final int Toolbar_contentInsetEndWithActions = 7389;
        public static final int Toolbar_contentInsetLeft = 7390;
        public static final int Toolbar_contentInsetRight = 7391;
        public static final int Toolbar_contentInsetStart = 7392;
        public static final int Toolbar_contentInsetStartWithNavigation = 7393;
        public static final int Toolbar_logo = 7394;
        public static final int Toolbar_logoDescription = 7395;
        public static final int Toolbar_maxButtonHeight = 7396;
        public static final int Toolbar_menu = 7397;
        public static final int Toolbar_navigationContentDescription = 7398;
        public static final int Toolbar_navigationIcon = 7399;
        public static final int Toolbar_popupTheme = 7400;
        public static final int Toolbar_subtitle = 7401;
        public static final int Toolbar_subtitleTextAppearance = 7402;
        public static final int Toolbar_subtitleTextColor = 7403;
        public static final int Toolbar_title = 7404;
        public static final int Toolbar_titleMargin = 7405;
        public static final int Toolbar_titleMarginBottom = 7406;
        public static final int Toolbar_titleMarginEnd = 7407;
        public static final int Toolbar_titleMarginStart = 7408;
        public static final int Toolbar_titleMarginTop = 7409;
        /**
         * Toolbar_titleMargins (7410) is a separate constant from Toolbar_titleMargin (7405) and
         * from the four per-side margins 7406 to 7409. The plural and singular names give five
         * values apart.
         */
        public static final int Toolbar_titleMargins = 7410;
        public static final int Toolbar_titleTextAppearance = 7411;
        public static final int Toolbar_titleTextColor = 7412;
        /**
         * The Tooltip_ group has seven values, 7413 to 7419, and ends with the one entry in it
         * that has no android_ part, Tooltip_backgroundTint.
         */
        public static final int Tooltip_android_layout_margin = 7413;
        public static final int Tooltip_android_minHeight = 7414;
        public static final int Tooltip_android_minWidth = 7415;
        public static final int Tooltip_android_padding = 7416;
        public static final int Tooltip_android_text = 7417;
        public static final int Tooltip_android_textAppearance = 7418;
        public static final int Tooltip_backgroundTint = 7419;
        /**
         * The eight TransImageView_ entries take 7420 to 7427. The three open_*_revert names sit
         * next to each other as 7423, 7424 and 7425, and only the exact field tells them apart.
         */
        public static final int TransImageView_max_scale = 7420;
        public static final int TransImageView_min_scale = 7421;
        public static final int TransImageView_open_animator = 7422;
        public static final int TransImageView_open_rotate_revert = 7423;
        public static final int TransImageView_open_scale_revert = 7424;
        public static final int TransImageView_open_translate_revert = 7425;
        public static final int TransImageView_revert_duration = 7426;
        public static final int TransImageView_scale_center = 7427;
        /**
         * View_ has five entries, 7428 to 7432. View_theme (7432) and View_android_theme (7429)
         * are different constants three apart, so code that reads one does not see the other.
         */
        public static final int View_android_focusable = 7428;
        public static final int View_android_theme = 7429;
        public static final int View_paddingEnd = 7430;
        public static final int View_paddingStart = 7431;
        public static final int View_theme = 7432;
        /**
         * ViewBackgroundHelper_, ViewPager2_ and ViewStubCompat_ follow as 7433 to 7439.
         * ViewPager2_android_orientation (7436) is the only entry of its group.
         */
        public static final int ViewBackgroundHelper_android_background = 7433;
        public static final int ViewBackgroundHelper_backgroundTint = 7434;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7435;
        public static final int ViewPager2_android_orientation = 7436;
        public static final int ViewStubCompat_android_id = 7437;
        public static final int ViewStubCompat_android_inflatedId = 7438;
        public static final int ViewStubCompat_android_layout = 7439;
        /**
         * From here to the end of the class, 103 entries (7440 to 7542) share one lower-case
         * prefix. A second copy of that prefix after the view name is part of each field name as
         * written, and lookups must spell it in full.
         */
        public static final int ksad_ComplianceTextView_ksad_privacy_color = 7440;
        public static final int ksad_ComplianceTextView_ksad_show_clickable_underline = 7441;
        public static final int ksad_ComplianceTextView_ksad_width_in_landscape = 7442;
        public static final int ksad_DividerView_ksad_color = 7443;
        public static final int ksad_DividerView_ksad_dashGap = 7444;
        public static final int ksad_DividerView_ksad_dashLength = 7445;
        public static final int ksad_DividerView_ksad_dashThickness = 7446;
        public static final int ksad_DividerView_ksad_orientation = 7447;
        public static final int ksad_DownloadProgressView_ksad_backgroundDrawable = 7448;
        public static final int ksad_DownloadProgressView_ksad_downloadLeftTextColor = 7449;
        public static final int ksad_DownloadProgressView_ksad_downloadRightTextColor = 7450;
        public static final int ksad_DownloadProgressView_ksad_downloadTextColor = 7451;
        public static final int ksad_DownloadProgressView_ksad_downloadTextSize = 7452;
        public static final int ksad_DownloadProgressView_ksad_downloadingFormat = 7453;
        public static final int ksad_DownloadProgressView_ksad_progressDrawable = 7454;
        /**
         * The two JinniuCouponLayout entries are 7455 and 7456. The four KSCornerImageView corners
         * follow as 7457 to 7460, each corner with its own value.
         */
        public static final int ksad_JinniuCouponLayout_ksad_outerRadius = 7455;
        public static final int ksad_JinniuCouponLayout_ksad_verticalRadius = 7456;
        public static final int ksad_KSCornerImageView_ksad_bottomLeftCorner = 7457;
        public static final int ksad_KSCornerImageView_ksad_leftTopCorner = 7458;
        public static final int ksad_KSCornerImageView_ksad_rightBottomCorner = 7459;
        public static final int ksad_KSCornerImageView_ksad_topRightCorner = 7460;
        public static final int ksad_KSCouponLabelTextView_ksad_labelRadius = 7461;
        public static final int ksad_KSCouponLabelTextView_ksad_sideRadius = 7462;
        public static final int ksad_KSCouponLabelTextView_ksad_strokeColor = 7463;
        public static final int ksad_KSCouponLabelTextView_ksad_strokeSize = 7464;
        public static final int ksad_KSLayout_ksad_clipBackground = 7465;
        public static final int ksad_KSLayout_ksad_radius = 7466;
        public static final int ksad_KSLayout_ksad_ratio = 7467;
        /**
         * The KSRatingBar group takes ten values, 7468 to 7477. ksad_starCount (7470) and
         * ksad_totalStarCount (7477) are separate constants seven apart.
         */
        public static final int ksad_KSRatingBar_ksad_clickable = 7468;
        public static final int ksad_KSRatingBar_ksad_halfstart = 7469;
        public static final int ksad_KSRatingBar_ksad_starCount = 7470;
        public static final int ksad_KSRatingBar_ksad_starEmpty = 7471;
        public static final int ksad_KSRatingBar_ksad_starFill = 7472;
        public static final int ksad_KSRatingBar_ksad_starHalf = 7473;
        public static final int ksad_KSRatingBar_ksad_starImageHeight = 7474;
        public static final int ksad_KSRatingBar_ksad_starImagePadding = 7475;
        public static final int ksad_KSRatingBar_ksad_starImageWidth = 7476;
        public static final int ksad_KSRatingBar_ksad_totalStarCount = 7477;
        /**
         * The seventeen KsRadiusStrokeTextView entries run from 7478 to 7494. Each corner radius,
         * stroke side and color state has its own value, so setting one has no bearing on the
         * others.
         */
        public static final int ksad_KsRadiusStrokeTextView_ksad_textDrawable = 7478;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textIsSelected = 7479;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textLeftBottomRadius = 7480;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textLeftTopRadius = 7481;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNoBottomStroke = 7482;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNoLeftStroke = 7483;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNoRightStroke = 7484;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNoTopStroke = 7485;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNormalSolidColor = 7486;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textNormalTextColor = 7487;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textPressedSolidColor = 7488;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textRadius = 7489;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textRightBottomRadius = 7490;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textRightTopRadius = 7491;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textSelectedTextColor = 7492;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textStrokeColor = 7493;
        public static final int ksad_KsRadiusStrokeTextView_ksad_textStrokeWidth = 7494;
        /**
         * The six KsShadowImageView entries take 7495 to 7500: one enable flag per side, then
         * shadow color and size.
         */
        public static final int ksad_KsShadowImageView_ksad_enableBottomShadow = 7495;
        public static final int ksad_KsShadowImageView_ksad_enableLeftShadow = 7496;
        public static final int ksad_KsShadowImageView_ksad_enableRightShadow = 7497;
        public static final int ksad_KsShadowImageView_ksad_enableTopShadow = 7498;
        public static final int ksad_KsShadowImageView_ksad_shadowColor = 7499;
        public static final int ksad_KsShadowImageView_ksad_shadowSize = 7500;
        /**
         * KsShakeView uses 7501 to 7508 and KsVerticalMarqueeTextView uses 7509 to 7516. The
         * marquee group's text entries mirror common text attributes, but their numbers are
         * distinct from any text entry elsewhere.
         */
        public static final int ksad_KsShakeView_ksad_innerCirclePadding = 7501;
        public static final int ksad_KsShakeView_ksad_innerCircleStrokeColor = 7502;
        public static final int ksad_KsShakeView_ksad_innerCircleStrokeWidth = 7503;
        public static final int ksad_KsShakeView_ksad_outerStrokeColor = 7504;
        public static final int ksad_KsShakeView_ksad_outerStrokeWidth = 7505;
        public static final int ksad_KsShakeView_ksad_shakeIcon = 7506;
        public static final int ksad_KsShakeView_ksad_shakeViewStyle = 7507;
        public static final int ksad_KsShakeView_ksad_solidColor = 7508;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_autoStartMarquee = 7509;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_marqueeSpeed = 7510;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_text = 7511;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_textAppearance = 7512;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_textColor = 7513;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_textSize = 7514;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_textStyle = 7515;
        public static final int ksad_KsVerticalMarqueeTextView_ksad_typeface = 7516;
        /**
         * The SeekBar group is the longest single view group in this class, with 19 values from
         * 7517 to 7535. The four padding sides take 7523 to 7526 in bottom, left, right, top
         * order.
         */
        public static final int ksad_SeekBar_ksad_SeekBarBackground = 7517;
        public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicator = 7518;
        public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicatorPass = 7519;
        public static final int ksad_SeekBar_ksad_SeekBarDisplayProgressText = 7520;
        public static final int ksad_SeekBar_ksad_SeekBarHeight = 7521;
        /**
         * The digits at the end of this name belong to the field name itself. The value is 7522,
         * the next number in the run, not anything derived from those digits.
         */
        public static final int ksad_SeekBar_ksad_SeekBarLimitProgressText100 = 7522;
        public static final int ksad_SeekBar_ksad_SeekBarPaddingBottom = 7523;
        public static final int ksad_SeekBar_ksad_SeekBarPaddingLeft = 7524;
        public static final int ksad_SeekBar_ksad_SeekBarPaddingRight = 7525;
        public static final int ksad_SeekBar_ksad_SeekBarPaddingTop = 7526;
        public static final int ksad_SeekBar_ksad_SeekBarProgress = 7527;
        public static final int ksad_SeekBar_ksad_SeekBarProgressTextColor = 7528;
        public static final int ksad_SeekBar_ksad_SeekBarProgressTextMargin = 7529;
        public static final int ksad_SeekBar_ksad_SeekBarProgressTextSize = 7530;
        public static final int ksad_SeekBar_ksad_SeekBarRadius = 7531;
        public static final int ksad_SeekBar_ksad_SeekBarSecondProgress = 7532;
        public static final int ksad_SeekBar_ksad_SeekBarShowProgressText = 7533;
        public static final int ksad_SeekBar_ksad_SeekBarThumb = 7534;
        public static final int ksad_SeekBar_ksad_SeekBarWidth = 7535;
        /**
         * SlideTipsView has the single value 7536. The ViewPagerIndicator group then closes the
         * class with six values up to 7542, the highest styleable number and the point after which
         * the id additions below start counting.
         */
        public static final int ksad_SlideTipsView_ksad_is_left_slide = 7536;
        public static final int ksad_ViewPagerIndicator_ksad_default_color = 7537;
        public static final int ksad_ViewPagerIndicator_ksad_dot_distance = 7538;
        public static final int ksad_ViewPagerIndicator_ksad_dot_height = 7539;
        public static final int ksad_ViewPagerIndicator_ksad_dot_selected_width = 7540;
        public static final int ksad_ViewPagerIndicator_ksad_dot_unselected_width = 7541;
        public static final int ksad_ViewPagerIndicator_ksad_height_color = 7542;
    }

    /**
     * The 59 style constants run from 5480 to 5538. The lowest is one above xpopup_save (5479) in
     * string, so the style and string ranges meet without overlapping.
     */
    public static final class style {
        /**
         * The two AlertDialog_AppCompat entries, 5480 and 5481, are distinct from
         * Base_AlertDialog_AppCompat (5491) and its Light form (5492). A Base_ name and its
         * shorter form never share a value.
         */
        public static final int AlertDialog_AppCompat = 5480;
        public static final int AlertDialog_AppCompat_Light = 5481;
        public static final int AlphaAnimation = 5482;
        public static final int AndroidThemeColorAccentYellow = 5483;
        public static final int AnimBottom = 5484;
        /**
         * The five Animation_ entries take 5485 to 5489. Each Animation_AppCompat_ name here has a
         * Base_Animation_AppCompat_ twin six values higher, for example Dialog at 5485 and Base at
         * 5493.
         */
        public static final int Animation_AppCompat_Dialog = 5485;
        public static final int Animation_AppCompat_DropDownUp = 5486;
        public static final int Animation_AppCompat_Tooltip = 5487;
        public static final int Animation_Design_BottomSheetDialog = 5488;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5489;
        /**
         * AppTheme is 5490 and sits alphabetically between the Animation_ and Base_ runs. No other
         * style entry takes its number.
         */
        public static final int AppTheme = 5490;
        public static final int Base_AlertDialog_AppCompat = 5491;
        public static final int Base_AlertDialog_AppCompat_Light = 5492;
        public static final int Base_Animation_AppCompat_Dialog = 5493;
        public static final int Base_Animation_AppCompat_DropDownUp = 5494;
        public static final int Base_Animation_AppCompat_Tooltip = 5495;
        public static final int Base_CardView = 5496;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5497;
        public static final int Base_DialogWindowTitle_AppCompat = 5498;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5499;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5500;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5501;
        /**
         * The Base_TextAppearance_AppCompat_ entries fill 5502 to 5538, to the end of the class.
         * Display1 through Display4 take 5507 to 5510, so the digit in the name matches the
         * value's last digit minus six only by chance of placement, not by any rule.
         */
        public static final int Base_TextAppearance_AppCompat = 5502;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5503;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5504;
        public static final int Base_TextAppearance_AppCompat_Button = 5505;
        public static final int Base_TextAppearance_AppCompat_Caption = 5506;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5507;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5508;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5509;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5510;
        public static final int Base_TextAppearance_AppCompat_Headline = 5511;
        /**
         * Each Inverse variant follows its plain form directly, for example Large at 5513 and
         * Large_Inverse at 5514. Code choosing between them must name the variant; adding one to
         * the plain value would only work while this placement stays as it is.
         */
        public static final int Base_TextAppearance_AppCompat_Inverse = 5512;
        public static final int Base_TextAppearance_AppCompat_Large = 5513;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5514;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5515;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5516;
        public static final int Base_TextAppearance_AppCompat_Medium = 5517;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5518;
        public static final int Base_TextAppearance_AppCompat_Menu = 5519;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5520;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5521;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5522;
        public static final int Base_TextAppearance_AppCompat_Small = 5523;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5524;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5525;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5526;
        public static final int Base_TextAppearance_AppCompat_Title = 5527;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5528;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5529;
        /**
         * The Widget_ text appearances take 5530 to 5538. The ActionBar Title and Subtitle entries
         * each have an _Inverse form one value higher, and the ActionMode pair has none.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5530;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5531;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5532;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5533;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5534;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5535;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5536;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5537;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5538;
    }

    /**
     * The 309 string constants take 5171 to 5479 without a repeat. The first two fields are
     * declared out of value order: 5299 belongs between indicator_null_error and
     * interdiction_kefu, and 5478 between xpopup_cancel and xpopup_save. So declaration order
     * cannot be used to find the next free number.
     */
    public static final class string {
        /**
         * 5299 follows indicator_null_error (5298) and precedes interdiction_kefu (5300). Only its
         * place in the source differs from its neighbours.
         */
        public static final int interdiction_content=5299;
        /**
         * 5478 falls between xpopup_cancel (5477) and xpopup_save (5479) at the end of this class.
         * This gives the three xpopup_ strings three consecutive values even though they are
         * declared apart.
         */
        public static final int xpopup_ok=5478;

        /**
         * The thirteen __picker_ strings take 5171 to 5183. The double underscore is part of each
         * name, and 5171 is one above the only plurals value, 5170.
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
        /**
         * The 41 abc_ strings run from 5184 to 5224. The twelve abc_font_family_ names (5194 to
         * 5205) hold distinct identifiers, not font data.
         */
        public static final int abc_action_bar_home_description=5184;
        public static final int abc_action_bar_home_description_format=5185;
        public static final int abc_action_bar_home_subtitle_description_format=5186;
        public static final int abc_action_bar_up_description=5187;
        public static final int abc_action_menu_overflow_description=5188;
        public static final int abc_action_mode_done=5189;
        public static final int abc_activity_chooser_view_see_all=5190;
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
        /**
         * app_name is 5225, between the abc_ block and appbar_scrolling_view_behavior (5226). Like
         * every entry here, it is a lookup key whose text is kept outside this class.
         */
        public static final int app_name=5225;
        public static final int appbar_scrolling_view_behavior=5226;
        /**
         * The six apply_ permission strings take 5227 to 5232. Each explanation has its own value,
         * so code showing a phone or storage explanation must pick the matching constant.
         */
        public static final int apply_permission_desc=5227;
        public static final int apply_permission_explain=5228;
        public static final int apply_permission_fail=5229;
        public static final int apply_phone_permission_explain=5230;
        public static final int apply_sdcard_permission_explain=5231;
        public static final int apply_write_permission_explain=5232;
        public static final int banner_adapter_null_error=5233;
        public static final int banner_adapter_use_error=5234;
        public static final int bottom_sheet_behavior=5235;
        /**
         * The seven buy_tips_ strings use 5236 to 5242. The 24h, out_24h, quit and renew variants
         * are distinct keys only one value apart, so a wrong name gives wrong text with no compile
         * error.
         */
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
        /**
         * The nine excheng_ strings take 5251 to 5259 in three groups of three: explain, quite and
         * tips. Within a group the trailing digit rises with the value, for example excheng_tips_1
         * at 5257 and excheng_tips_3 at 5259.
         */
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
        /**
         * The 23 guide_ strings take 5265 to 5287: six cut_picture, nine edit, six main and two
         * template. The digit after a group name gives the order within that group only;
         * guide_edit_1 is 5271, not 5265 + 1.
         */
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
        /**
         * The seven hms_ strings take 5289 to 5295. Their prefix is part of the name as written
         * and does not change how the values are used.
         */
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
         * interdiction_kefu continues the run at 5300, right after the 5299 of
         * interdiction_content, which is declared at the top of the class.
         */
        public static final int interdiction_kefu=5300;
        public static final int interdiction_tips=5301;
        public static final int item_view_role_description=5302;
        /**
         * The 34 ksad_ strings take 5303 to 5336. Names like ksad_request_install_nagative are
         * used exactly as spelled, because a lookup compiles only against the exact field name.
         */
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
        /**
         * login_agreement is 5337. The material_slider_range_end and _start strings follow at 5338
         * and 5339, end before start because the names sort that way, not in the order a range is
         * read.
         */
        public static final int login_agreement=5337;
        public static final int material_slider_range_end=5338;
        public static final int material_slider_range_start=5339;
        /**
         * The 35 mtrl_ strings cover 5340 to 5374. The 31 mtrl_picker_ entries among them start at
         * 5344, and each header, hint and toggle text has its own key.
         */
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
        /**
         * The photo-picking strings multiple_pick_photo (5375), pick_one_photo (5381) and
         * pick_photo (5382) are not adjacent, because the password entries sort between them.
         * Their numbers carry no grouping.
         */
        public static final int multiple_pick_photo=5375;
        /**
         * The five password strings take 5376 to 5380. The path_password_ names are string keys
         * here, whatever their content is used for.
         */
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
        /**
         * rank_guize_1 to rank_guize_5 take 5390 to 5394. The matching vip_guize_1 to vip_guize_5
         * take 5472 to 5476, so the two rule lists never share a number.
         */
        public static final int rank_guize_1=5390;
        public static final int rank_guize_2=5391;
        public static final int rank_guize_3=5392;
        public static final int rank_guize_4=5393;
        public static final int rank_guize_5=5394;
        public static final int search_menu_title=5395;
        public static final int share_desc=5396;
        /**
         * The seventeen srl_ strings use 5397 to 5413: eight footer states from 5399 to 5405 and
         * eight header states from 5406 to 5413. Failed, finish and pulling each appear once per
         * group with different values.
         */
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
        /**
         * The 49 tt_appdownloader_ strings take 5416 to 5464. The 35 notification_ entries inside
         * start at 5430, and the last four are the wifi recommended and required title and body
         * pairs.
         */
        public static final int tt_appdownloader_button_cancel_download=5416;
        public static final int tt_appdownloader_button_queue_for_wifi=5417;
        public static final int tt_appdownloader_button_start_now=5418;
        public static final int tt_appdownloader_download_percent=5419;
        public static final int tt_appdownloader_download_remaining=5420;
        public static final int tt_appdownloader_download_unknown_title=5421;
        /**
         * The three duration_ strings for hours, minutes and seconds are 5422, 5423 and 5424.
         * These are identifiers of text, not time amounts.
         */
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
        /**
         * The six umeng_socialize_ share strings take 5465 to 5470, one per target as the names
         * show.
         */
        public static final int umeng_socialize_sharetodouban=5465;
        public static final int umeng_socialize_sharetolinkin=5466;
        public static final int umeng_socialize_sharetorenren=5467;
        public static final int umeng_socialize_sharetosina=5468;
        public static final int umeng_socialize_sharetotencent=5469;
        public static final int umeng_socialize_sharetotwitter=5470;
        /**
         * vip_free (5471) comes right before the five vip_guize_ rule strings (5472 to 5476). The
         * last three values in the class belong to the xpopup_ trio.
         */
        public static final int vip_free=5471;
        public static final int vip_guize_1=5472;
        public static final int vip_guize_2=5473;
        public static final int vip_guize_3=5474;
        public static final int vip_guize_4=5475;
        public static final int vip_guize_5=5476;
        /**
         * 5477 is followed in value by xpopup_ok (5478), which is declared at the top of the
         * class, and then xpopup_save (5479), the highest string value and one below style's
         * lowest.
         */
        public static final int xpopup_cancel=5477;
        public static final int xpopup_save=5479;
    }

    /**
     * The single plurals value, 5170, sits one below string's lowest, 5171. Plurals keys are kept
     * apart from string keys even though both resolve to text.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description=5170;
    }

    /**
     * The 131 layout constants run without a gap from 4636 to 4766. The lowest is one above
     * integer's highest, 4635.
     */
    public static final class layout {
        /**
         * The sixteen _xpopup_ layouts take 4637 to 4652. The leading underscore is part of each
         * name.
         */
        public static final int __picker_item_photo = 4636;
        public static final int _xpopup_adapter_text = 4637;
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
        /**
         * _xpopup_part_shadow_popup_view (4651) and _xpopup_partshadow_popup_view (4652) differ
         * only by an underscore, yet they are separate constants. Which one a caller names decides
         * which of the two numbers it gets.
         */
        public static final int _xpopup_part_shadow_popup_view = 4651;
        public static final int _xpopup_partshadow_popup_view = 4652;
        /**
         * The 29 abc_ layouts take 4653 to 4681. Names such as abc_screen_simple (4675) and
         * abc_screen_simple_overlay_action_mode (4676) sit side by side with unrelated values.
         */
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
         * The 45 activity_ layouts run from 4682 to 4726. activity_handbook (4702) and its detail,
         * edit, folder and folderinfo forms follow in value order up to 4706.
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
         * The last 40 layouts, 4727 to 4766, are all adapter_ entries. Base and variant pairs such
         * as adapter_edit_background (4730) and adapter_edit_background_first (4731) are separate
         * keys one apart.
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
        /**
         * The handbook detail comment layout (4743) and its _second form (4744) are distinct keys.
         * Inflating one does not give the other even though the names share a stem.
         */
        public static final int adapter_handbook_detail_comment = 4743;
        public static final int adapter_handbook_detail_comment_second = 4744;
        public static final int adapter_handbook_detail_head = 4745;
        public static final int adapter_handbook_folder = 4746;
        public static final int adapter_hb_style_simple = 4747;
        public static final int adapter_hb_style_template = 4748;
        public static final int adapter_hb_style_vertical = 4749;
        public static final int adapter_head_frame = 4750;
    }

    /**
     * Values in this class come in four runs: 2974 to 3453, 4381 to 4612, 7543 to 7601 and 7650 to
     * 7655. The blank lines between early fields have no effect on the numbers, which are all
     * written out as literals.
     */
    public static final class id {
    /**
     * The nine names at the top, from BOTTOM_END to Translate, take 2974 to 2982. 2974 is one
     * above drawable's highest value, 0xb9d (2973).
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
     * _ll_temp (2983) begins with an underscore, unlike the ll_ fields added near the end of the
     * class at 7547 and above. They are separate constants.
     */
    public static final int _ll_temp = 2983;

    /**
     * The four abl_ ids take 2984 to 2987. The four ctl_ ids with the same suffixes take 3094 to
     * 3097, so abl_cat and ctl_cat never share a value.
     */
    public static final int abl_cat = 2984;

    public static final int abl_exchange = 2985;

    public static final int abl_star = 2986;

    public static final int abl_store = 2987;

    public static final int accessibility_action_clickable_span = 2988;

    /**
     * The 32 accessibility_custom_action_ ids follow string order, not numeric order. _10 comes
     * right after _1, so the value of action N is not 2989 + N; accessibility_custom_action_2 is
     * 3001, not 2991. Look the field up by its full name rather than computing it.
     */
    public static final int accessibility_custom_action_0 = 2989;

    public static final int accessibility_custom_action_1 = 2990;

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
     * 3001 belongs to action _2 because it sorts after _19 (3000). Actions _20 to _29 then take
     * 3002 to 3011, and _3 is 3012.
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

    public static final int accessibility_custom_action_3 = 3012;

    public static final int accessibility_custom_action_30 = 3013;

    public static final int accessibility_custom_action_31 = 3014;

    public static final int accessibility_custom_action_4 = 3015;

    public static final int accessibility_custom_action_5 = 3016;

    public static final int accessibility_custom_action_6 = 3017;

    public static final int accessibility_custom_action_7 = 3018;

    public static final int accessibility_custom_action_8 = 3019;

    public static final int accessibility_custom_action_9 = 3020;

    /**
     * action0 (3021) is unrelated to accessibility_custom_action_0 (2989). The trailing digit in a
     * name never ties two ids together.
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

    /**
     * The four bt_level_ ids take 3059 to 3062 in name order: bottom, down, top, up.
     */
    public static final int bt_level_bottom = 3059;

    public static final int bt_level_down = 3060;

    public static final int bt_level_top = 3061;

    public static final int bt_level_up = 3062;

    public static final int buttonPanel = 3063;

    public static final int cancel_action = 3064;

    public static final int cancel_button = 3065;

    public static final int cancel_tv = 3066;

    public static final int center = 3067;

    public static final int centerPopupContainer = 3068;

    public static final int check_view = 3069;

    public static final int checkbox = 3070;

    public static final int checked = 3071;

    /**
     * chip (3072), chip1 to chip3 (3073 to 3075) and chip_group (3076) are five separate ids. A
     * number suffix here does not index into the others.
     */
    public static final int chip = 3072;

    public static final int chip1 = 3073;

    public static final int chip2 = 3074;

    public static final int chip3 = 3075;

    public static final int chip_group = 3076;

    public static final int chronometer = 3077;

    public static final int circular_bubble = 3078;

    /**
     * The three civ_ ids run from 3079 to 3081. civ_head and civ_head_my differ by one and must
     * each be bound by their own name.
     */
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

    /**
     * The edit_ ids fill 3124 to 3152. The add, less and plain forms of font size, font space and
     * row space are each their own id. Code that matches a clicked view against them needs every
     * one it cares about.
     */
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

    /**
     * The eleven et_ ids take 3157 to 3167. Names with the same prefix in the drawable class, such
     * as drawable et_add at 2181, have unrelated values, since each nested class has its own
     * numbers.
     */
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

    /**
     * The five hv_ ids take 3196 to 3200, while iv_first, iv_second and iv_third sit later in the
     * iv_ run. None of these numbers are related by ordinal.
     */
    public static final int hv_first = 3196;

    public static final int hv_frame = 3197;

    public static final int hv_head = 3198;

    public static final int hv_second = 3199;

    public static final int hv_third = 3200;

    public static final int icon = 3201;

    public static final int icon_group = 3202;

    /**
     * id_city, id_district and id_province are 3203, 3204 and 3205 in name order. The id_ prefix
     * is part of the name.
     */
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

    /**
     * The 86 iv_ ids in this run take 3219 to 3304. Near-identical names such as iv_right,
     * iv_right2, iv_right_1 and iv_right_3 each hold their own value, from 3280 to 3284.
     */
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
     * iv_kuang1 (3254) and iv_kuang2 (3255) are different constants from iv_kuang_1 (7544) and
     * iv_kuang_2 (7545) further down. A view found by one name is not found by the other.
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

    /**
     * iv_official (3265) and iv_officical (7546) are distinct fields with distinct values.
     * Switching a reference between them changes which id is looked up.
     */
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
     * iv_rank (3273) is followed by iv_rank1 to iv_rank3 (3274 to 3276). The digit in each name
     * does not come from its value.
     */
    public static final int iv_rank1 = 3274;

    public static final int iv_rank2 = 3275;

    public static final int iv_rank3 = 3276;

    public static final int iv_recommend = 3277;

    public static final int iv_relation_icon = 3278;

    public static final int iv_return = 3279;

    public static final int iv_right = 3280;

    public static final int iv_right2 = 3281;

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
     * The ksad_ ids in this run cover 3305 to 3453. Fields with the same suffix in string or
     * styleable, such as the ksad_ strings from 5303, have unrelated numbers because each nested
     * class has its own range.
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

    /**
     * ksad_close_btn (3386) is one of several close ids in this group, alongside ksad_card_close
     * (3377), ksad_detail_close_btn (3413) and ksad_end_close_btn (3435). Each must be named
     * exactly.
     */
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
     * ksad_h5_desc (3453) is the last value of the first run. The next id declared, tv_backward,
     * is 4381.
     */
    public static final int ksad_h5_desc = 3453;
  
  

    /**
     * The tv_ run from 4381 to 4551 holds 171 ids. The lowest, 4381, lies well above the end of
     * the first run (3453) and below integer's first value (4613).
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
    /**
     * tv_cause_1 to tv_cause_7 take 4390 to 4396, so cause N is 4389 + N while these seven stay
     * together and in order.
     */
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
    /**
     * The three rank-style pairs, first, second and third, are spread out: tv_first_like 4429,
     * tv_second_like 4512, tv_third_like 4527. Their values do not follow the ordinal.
     */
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
    /**
     * tv_level (4457) and tv_level_2 (4458) are adjacent. tv_level2, added at 7596 below, is a
     * third separate id, so the underscore decides which of the three numbers a caller gets.
     */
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
    /**
     * tv_number_one (4475) and tv_number_tow (4476) are used with their names exactly as spelled;
     * a reference compiles only against the written field name.
     */
    public static final int tv_number_one = 4475;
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
    /**
     * tv_time (4529), tv_time_1 to tv_time_4 (4530 to 4533) and tv_time_space (4534) are six
     * separate ids.
     */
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
     * The fourteen umeng_ ids take 4552 to 4565. The twelve upush_notification_ ids at 4570 to
     * 4581 follow after a few generic names.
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
    /**
     * checked (3071) and unchecked (4566) are far apart because they sort into different runs.
     * They are not paired by value.
     */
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
    public static final int useLogo = 4582;
    public static final int v_selected = 4583;
    public static final int v_top = 4584;
    /**
     * horizontal (3195) and vertical (4585) are also far apart in value. Only their names connect
     * them.
     */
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
    /**
     * vp_detail (4602), vv_divider (4603) and webView (4604) continue the run. The three
     * xpopup_divider ids follow at 4609 to 4611.
     */
    public static final int vp_detail = 4602;
    public static final int vv_divider = 4603;
    public static final int webView = 4604;
    public static final int width = 4605;
    public static final int withText = 4606;
    public static final int withinBounds = 4607;
    public static final int wrap_content = 4608;
    public static final int xpopup_divider = 4609;
    public static final int xpopup_divider1 = 4610;
    public static final int xpopup_divider2 = 4611;
    /**
     * zero_corner_chip (4612) ends this run. integer's first value is 4613, which keeps the two
     * classes' ranges apart.
     */
    public static final int zero_corner_chip = 4612;
  
    /**
     * Ids that the @BindView fields name beyond the lists above, numbered after the highest value
     * used anywhere in this class so that none repeats.
     */
    public static final int clipImageLayout = 7543;
    /**
     * iv_kuang_1 is 7544, right after clipImageLayout (7543). It is not the same field as
     * iv_kuang1 at 3254.
     */
    public static final int iv_kuang_1 = 7544;
    public static final int iv_kuang_2 = 7545;
    /**
     * iv_officical is 7546 and keeps its own spelling. It is not an alias of iv_official (3265).
     */
    public static final int iv_officical = 7546;
    /**
     * The ll_ ids here take 7547 to 7567, one per field in name order. ll_chat is added later at
     * 7597.
     */
    public static final int ll_edit = 7547;
    public static final int ll_fans = 7548;
    public static final int ll_first = 7549;
    /**
     * ll_floating (7550) is not the same as floating (3181) earlier in the class; the prefix gives
     * a separate constant.
     */
    public static final int ll_floating = 7550;
    public static final int ll_follow = 7551;
    public static final int ll_friend = 7552;
    public static final int ll_get_like = 7553;
    public static final int ll_head = 7554;
    public static final int ll_info = 7555;
    public static final int ll_name = 7556;
    public static final int ll_no_rele = 7557;
    public static final int ll_qm = 7558;
    public static final int ll_rele = 7559;
    public static final int ll_rele_opt = 7560;
    public static final int ll_second = 7561;
    public static final int ll_sign = 7562;
    public static final int ll_star = 7563;
    public static final int ll_store = 7564;
    public static final int ll_third = 7565;
    public static final int ll_user = 7566;
    public static final int ll_visitor = 7567;
    /**
     * login_line and lot_pop take 7568 and 7569 and continue the count after the last ll_ entry.
     */
    public static final int login_line = 7568;
    public static final int lot_pop = 7569;
    /**
     * recyclerView (7570) and recycler_view (7571) are two ids one apart. A binding picks up only
     * the number of the name it writes.
     */
    public static final int recyclerView = 7570;
    public static final int recycler_view = 7571;
    public static final int riv_scene = 7572;
    /**
     * The eleven rl_ ids run from 7573 to 7583, and the eight rv_ ids from 7584 to 7591. rl_rele_2
     * and rl_rele_top are separate from each other and from any rele name in the tv_ run.
     */
    public static final int rl_bottom = 7573;
    public static final int rl_fav = 7574;
    public static final int rl_first = 7575;
    public static final int rl_head = 7576;
    public static final int rl_home = 7577;
    public static final int rl_like = 7578;
    public static final int rl_message = 7579;
    public static final int rl_opt = 7580;
    public static final int rl_rele_2 = 7581;
    public static final int rl_rele_top = 7582;
    public static final int rl_top = 7583;
    public static final int rv_frame = 7584;
    public static final int rv_friend = 7585;
    public static final int rv_left = 7586;
    public static final int rv_medal = 7587;
    public static final int rv_right = 7588;
    public static final int rv_scene = 7589;
    public static final int rv_tequan = 7590;
    public static final int rv_visitor = 7591;
    /**
     * showImage (7592), srl_refresh (7593), sv_view (7594) and tab_item (7595) continue the count
     * one value at a time.
     */
    public static final int showImage = 7592;
    public static final int srl_refresh = 7593;
    public static final int sv_view = 7594;
    public static final int tab_item = 7595;
    /**
     * tv_level2 (7596) is a third level id, separate from tv_level (4457) and tv_level_2 (4458).
     */
    public static final int tv_level2 = 7596;
    /**
     * ll_chat (7597) is declared after the tv_ entry rather than among the other ll_ fields. Its
     * value still follows the running count, so placement in the source has no effect on
     * uniqueness.
     */
    public static final int ll_chat = 7597;
    public static final int toolbar_back = 7598;
    public static final int title_choose = 7599;
    public static final int rv_photos = 7600;
    /**
     * tv_add (7601) closes the consecutive run that started at 7543.
     */
    public static final int tv_add = 7601;
    /**
     * The last six ids, tv_body_cut to tv_frame, take 7650 to 7655. They lie above every other
     * value in this class and in styleable (highest 7542), so they still meet the rule of the note
     * above. Going by that rule, the next new id would be 7656.
     */
    public static final int tv_body_cut = 7650;
    public static final int tv_cut_out = 7651;
    public static final int tv_eraser = 7652;
    public static final int tv_daub = 7653;
    public static final int tv_preview = 7654;
    /**
     * tv_frame (7655) is the highest value in all of R2. Any new constant numbered from the
     * highest used value starts above it.
     */
    public static final int tv_frame = 7655;
  }

    /**
     * The 23 integer constants take 4613 to 4635, between the second id run (ending 4612) and
     * layout (starting 4636). These are identifiers: mtrl_btn_anim_duration_ms is 4626 because of
     * its place in the count, not a duration in milliseconds.
     */
    public static final class integer {
    /**
     * abc_config_activityDefaultDur (4613) and abc_config_activityShortDur (4614) are keys one
     * apart; neither value is a time.
     */
    public static final int abc_config_activityDefaultDur = 4613;

    public static final int abc_config_activityShortDur = 4614;

    /**
     * abc_max_action_buttons is 4615, a label rather than a button count. Using it as a limit
     * would give 4615, not a real maximum.
     */
    public static final int abc_max_action_buttons = 4615;

    public static final int app_bar_elevation_anim_duration = 4616;

    public static final int bottom_sheet_slide_duration = 4617;

    public static final int cancel_button_image_alpha = 4618;

    public static final int config_tooltipAnimTime = 4619;

    public static final int design_snackbar_text_max_lines = 4620;

    public static final int design_tab_indicator_anim_duration_ms = 4621;

    public static final int hide_password_duration = 4622;

    public static final int min_screen_width_bucket = 4623;

    /**
     * mtrl_badge_max_character_count is 4624 and names the entry only; the count itself is not
     * stored in this class.
     */
    public static final int mtrl_badge_max_character_count = 4624;

    public static final int mtrl_btn_anim_delay_ms = 4625;

    public static final int mtrl_btn_anim_duration_ms = 4626;

    public static final int mtrl_calendar_header_orientation = 4627;

    public static final int mtrl_calendar_selection_text_lines = 4628;

    public static final int mtrl_calendar_year_selector_span = 4629;

    public static final int mtrl_card_anim_delay_ms = 4630;

    public static final int mtrl_card_anim_duration_ms = 4631;

    public static final int mtrl_chip_anim_duration = 4632;

    public static final int mtrl_tab_indicator_anim_duration_ms = 4633;

    public static final int show_password_duration = 4634;

    /**
     * status_bar_notification_info_maxnum (4635) is the highest integer value and one below
     * layout's first, 4636.
     */
    public static final int status_bar_notification_info_maxnum = 4635;
  }

    /**
     * Values here are written two ways: decimal 1997 to 2255, then hexadecimal from 0xa81 (2689)
     * to 0xb9d (2973). Both forms give plain ints, so only the numeric value matters. The hex end,
     * 2973, is one below id's lowest, 2974.
     */
    public static final class drawable {
    /**
     * The eight __picker_ drawables take 1997 to 2004, and _xpopup_shadow follows at 2005.
     */
    public static final int __picker_bg_material_item = 1997;
    public static final int __picker_camera = 1998;
    public static final int __picker_checkbox_bg = 1999;
    public static final int __picker_checkbox_marked = 2000;
    public static final int __picker_checkbox_n = 2001;
    public static final int __picker_ic_camera_n = 2002;
    public static final int __picker_ic_camera_p = 2003;
    public static final int __picker_photo_bg = 2004;
    public static final int _xpopup_shadow = 2005;
    /**
     * The abc_ drawables take 2006 to 2107, 102 values. Their _dark and _light variants, such as
     * the text select handles from 2093 to 2101, sit in groups of three with their plain form.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2006;
    public static final int abc_action_bar_item_background_material = 2007;
    public static final int abc_btn_borderless_material = 2008;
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
    public static final int abc_vector_test = 2107;
    /**
     * From 2108 on, the plain-named drawables begin. add (2113) and add_frame (2114) share names
     * with ids 3041 and 3042, yet R2.drawable.add and R2.id.add are different fields with
     * different values.
     */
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
    /**
     * The five avatar_ drawables take 2121 to 2125. Their suffixes are part of each name and carry
     * no numeric meaning.
     */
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
    /**
     * The eight btn_ checkbox and radio drawables take 2136 to 2143. Each state and each animation
     * between states has its own value.
     */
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
    /**
     * The et_ drawables cover 2181 to 2233. Many come in pairs with a _secleted or _no_secleted
     * form, such as et_color (2193) and et_color_secleted (2194), and code that swaps images by
     * state must name both.
     */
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
     * The fillet_ drawables use 2237 to 2241. The digits in names such as fillet_3_4 and
     * fillet_4_3 are part of the name, and the _m forms are separate values.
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
    /**
     * The five free_ drawables take 2247 to 2251.
     */
    public static final int free_apply = 2247;
    public static final int free_cut = 2248;
    public static final int free_erase = 2249;
    public static final int free_koutu = 2250;
    public static final int free_preview = 2251;
    /**
     * The four gdt_ drawables end the decimal run at 2255. The hex run then starts at 0xa81.
     */
    public static final int gdt_ic_back = 2252;
    public static final int gdt_ic_browse = 2253;
    public static final int gdt_ic_download = 2254;
    public static final int gdt_ic_enter_fullscreen = 2255;
  
    // Nested resource-identifier classes drawable and dimen, which hold constant ids for drawable and dimension resources.

    

        public static final int rank_second=0xa81;
        public static final int rank_third=0xa82;
        public static final int rank_top_bg=0xa83;
        public static final int relation_more=0xa84;
        public static final int relation_top_bg=0xa85;
        /**
         * round_shape and the two rounded_corners_ drawables are 0xa86 to 0xa88 (2694 to 2696).
         */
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
        /**
         * The select_ drawables run from 0xa93 (2707) to 0xab9 (2745). Related states such as
         * select_check_status and select_check_status_2 are consecutive but separate.
         */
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
        /**
         * The five select_relation_*_bg drawables take 0xaaa to 0xaae. The switch and tequan
         * entries follow as their own values.
         */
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
        public static final int selected=0xaba;
        /**
         * selector_ drawables take 0xabb to 0xac2 (2747 to 2754) and sit apart from the select_
         * group because the names differ by letters, not by number.
         */
        public static final int selector_main_menu=0xabb;
        public static final int selector_rank_fav_bg=0xabc;
        public static final int selector_rank_fav_text=0xabd;
        public static final int selector_store_sticker=0xabe;
        public static final int selector_table_text=0xabf;
        public static final int selector_table_text_2=0xac0;
        public static final int selector_table_text_3=0xac1;
        public static final int selector_table_text_4=0xac2;
        public static final int set_button_bg=0xac3;
        public static final int set_button_bg2=0xac4;
        public static final int set_button_bg_gray=0xac5;
        public static final int setting=0xac6;
        public static final int setting_small=0xac7;
        public static final int settings=0xac8;
        public static final int seven_day_bg=0xac9;
        /**
         * The shape_ drawables run from 0xaca (2762) to 0xb22 (2850), the largest group in the hex
         * run. Numbered variants like shape_handbook_bg_2 and _3 are separate entries one apart.
         */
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
        /**
         * The color picker shapes come in _01 and _02 pairs per color blend, 0xad4 to 0xadb. The
         * two digits in each name belong to the name, not to the value.
         */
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
        public static final int shape_r_r12_box=0xaff;
        /**
         * The rank_first, rank_second and rank_three shape backgrounds are 0xb00, 0xb03 and 0xb05.
         * They are not evenly spaced, because other rank_ shapes sort between them.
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
        /**
         * share (0xb23 = 2851) begins the share_ entries up to 0xb2a. The qq and wechat images
         * each have a second, numbered form.
         */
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
        /**
         * The five tq_ drawables take 0xb48 to 0xb4c, followed by tree_1 to tree_3 at 0xb4d to
         * 0xb4f.
         */
        public static final int tq_chongtu=0xb48;
        public static final int tq_gemen=0xb49;
        public static final int tq_guimi=0xb4a;
        public static final int tq_liangshi=0xb4b;
        public static final int tq_lianren=0xb4c;
        public static final int tree_1=0xb4d;
        public static final int tree_2=0xb4e;
        public static final int tree_3=0xb4f;
        /**
         * The tt_ and ttdownloader_ drawables fill 0xb50 to 0xb63. ttdownloader_bg_kllk_btn1 and
         * _btn2 are separate values one apart.
         */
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
        /**
         * The sixteen umeng_socialize_ drawables take 0xb66 to 0xb75, one per icon or background
         * name.
         */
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
        /**
         * The vip_ drawables run from 0xb7c to 0xb90 (2940 to 2960). vip_top_bg1 and vip_top_bg2
         * are distinct entries.
         */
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
         * zan_small is 0xb9d = 11·256 + 9·16 + 13 = 2973, the highest drawable value and one below
         * id's lowest.
         */
        public static final int zan_small=0xb9d;
    }

    /**
     * The 161 dimen constants run from 0x596 (1430) to 0x636 (1590), the lowest range in R2 and
     * below drawable's 1997. Each value is an identifier: a name ending in dp or size names the
     * entry, and the number is no measurement.
     */
    public static final class dimen {
        /**
         * The four __picker_ dimens take 0x596 to 0x599 (1430 to 1433).
         */
        public static final int __picker_item_camera_size=0x596;
        public static final int __picker_item_directory_height=0x597;
        public static final int __picker_item_photo_size=0x598;
        public static final int __picker_iwf_actionBarSize=0x599;
        /**
         * The abc_ dimens run from 0x59a (1434) to 0x5ed (1517). Text sizes, paddings and heights
         * are each a separate key, not a pixel value.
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
        /**
         * abc_disabled_alpha_material_dark and _light are keys 0x5c3 and 0x5c4, not alpha
         * fractions.
         */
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
         * action_bar_size (0x5ee = 1518) and the two activity_ margins follow the abc_ block.
         */
        public static final int action_bar_size=0x5ee;
        public static final int activity_horizontal_margin=0x5ef;
        public static final int activity_vertical_margin=0x5f0;
        /**
         * androids_api27_config_minScalingSpan (0x5f1 = 1521) is used with its name as written;
         * the digits in it are part of the name and unrelated to the value.
         */
        public static final int androids_api27_config_minScalingSpan=0x5f1;
        public static final int appcompat_dialog_background_inset=0x5f2;
        public static final int button_margin=0x5f3;
        /**
         * The three cardview_ dimens take 0x5f4 to 0x5f6. The compat_ dimens follow from 0x5f7 to
         * 0x5fd.
         */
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
        /**
         * The four custom_ bubble and handle sizes take 0x5fe to 0x601. Width and height have
         * their own keys.
         */
        public static final int custom_bubble_height_size=0x5fe;
        public static final int custom_bubble_width_size=0x5ff;
        public static final int custom_handle_height_size=0x600;
        public static final int custom_handle_width_size=0x601;
        public static final int def_height=0x602;
        public static final int default_dimension=0x603;
        /**
         * The design_ dimens run from 0x604 (1540) to 0x631 (1585), covering bottom navigation,
         * fab, navigation, snackbar, tab and text input sizes, each under its own value.
         */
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
        /**
         * The four dialog_fixed_ dimens (0x632 to 0x635) are separate from the abc_dialog_fixed_
         * ones at 0x5b7 to 0x5ba, even though their suffixes match.
         */
        public static final int dialog_fixed_height_major=0x632;
        public static final int dialog_fixed_height_minor=0x633;
        public static final int dialog_fixed_width_major=0x634;
        public static final int dialog_fixed_width_minor=0x635;
        /**
         * dimen_10dp is 0x636 = 6·256 + 3·16 + 6 = 1590, the highest dimen key. The 10dp in its
         * name is not its value.
         */
        public static final int dimen_10dp=0x636;
    }
}
