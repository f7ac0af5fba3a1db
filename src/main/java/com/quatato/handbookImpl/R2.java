package com.quatato.handbookImpl;

/**
 * Holds only compile-time int constants in two nested groups, styleable and style. Because each
 * field is static final with a literal initializer, javac copies the number into every class that
 * reads it instead of loading it from here. Changing a value therefore has no effect on already
 * compiled callers until they are rebuilt as well. Because they are constants, these fields are
 * also legal as switch case labels and annotation arguments, which ordinary fields would not be.
 */
public final class R2 {
    /**
     * Values here are unique and strictly rising in declaration order, from 7277 up to 7542. A
     * name carries meaning only through its number, so two fields sharing a value could not be
     * told apart by whatever compares against them. Any new entry needs a number not already used
     * in this group. The span covers 7542 - 7277 + 1 = 266 numbers, and there are 263 fields,
     * because three numbers are skipped further down.
     */
    public static final class styleable {
        /**
         * Names follow a Owner_attribute pattern, where the part before the first underscore
         * groups the entries. All Theme_ entries sit in one block numbered 7277 to 7369, and other
         * prefixes form their own blocks. Callers that select by number rather than name are tied
         * to these exact values, so reordering or renumbering a block changes what every rebuilt
         * caller refers to.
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
         * An android_ segment after the owner prefix is part of the field name like any other
         * text. The value continues the same sequence as its neighbours and gets no separate
         * range.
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
         * Numbering jumps from 7369 to 7373, so no field in this group holds 7370, 7371 or 7372.
         * Code in this class never assumes the values are dense. Indexing an array by value minus
         * 7277, for example, would leave those three slots without a name.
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
        public static final int Toolbar_titleMargins = 7410;
        public static final int Toolbar_titleTextAppearance = 7411;
        public static final int Toolbar_titleTextColor = 7412;
        public static final int Tooltip_android_layout_margin = 7413;
        public static final int Tooltip_android_minHeight = 7414;
        public static final int Tooltip_android_minWidth = 7415;
        public static final int Tooltip_android_padding = 7416;
        public static final int Tooltip_android_text = 7417;
        public static final int Tooltip_android_textAppearance = 7418;
        public static final int Tooltip_backgroundTint = 7419;
        public static final int TransImageView_max_scale = 7420;
        public static final int TransImageView_min_scale = 7421;
        public static final int TransImageView_open_animator = 7422;
        public static final int TransImageView_open_rotate_revert = 7423;
        public static final int TransImageView_open_scale_revert = 7424;
        public static final int TransImageView_open_translate_revert = 7425;
        public static final int TransImageView_revert_duration = 7426;
        public static final int TransImageView_scale_center = 7427;
        /**
         * Both View_ and ViewBackgroundHelper_ start with the text View but form separate blocks,
         * 7428 to 7432 and 7433 to 7435. They are distinct prefixes, not one group.
         */
        public static final int View_android_focusable = 7428;
        public static final int View_android_theme = 7429;
        public static final int View_paddingEnd = 7430;
        public static final int View_paddingStart = 7431;
        public static final int View_theme = 7432;
        public static final int ViewBackgroundHelper_android_background = 7433;
        public static final int ViewBackgroundHelper_backgroundTint = 7434;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7435;
        public static final int ViewPager2_android_orientation = 7436;
        public static final int ViewStubCompat_android_id = 7437;
        public static final int ViewStubCompat_android_inflatedId = 7438;
        public static final int ViewStubCompat_android_layout = 7439;
        /**
         * Entries with a lowercase ksad_ prefix continue the same rising sequence directly after
         * the ViewStubCompat_ block, from 7440 to 7542. They share the group's uniqueness rule and
         * need no special handling.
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
        public static final int ksad_KSRatingBar_ksad_clickable = 7468;
        /**
         * The name ksad_halfstart is kept exactly as spelled. Code that looks this constant up by
         * name must use this spelling, because a corrected spelling would not match any field
         * here.
         */
        public static final int ksad_KSRatingBar_ksad_halfstart = 7469;
        public static final int ksad_KSRatingBar_ksad_starCount = 7470;
        public static final int ksad_KSRatingBar_ksad_starEmpty = 7471;
        public static final int ksad_KSRatingBar_ksad_starFill = 7472;
        public static final int ksad_KSRatingBar_ksad_starHalf = 7473;
        public static final int ksad_KSRatingBar_ksad_starImageHeight = 7474;
        public static final int ksad_KSRatingBar_ksad_starImagePadding = 7475;
        public static final int ksad_KSRatingBar_ksad_starImageWidth = 7476;
        public static final int ksad_KSRatingBar_ksad_totalStarCount = 7477;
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
        public static final int ksad_KsShadowImageView_ksad_enableBottomShadow = 7495;
        public static final int ksad_KsShadowImageView_ksad_enableLeftShadow = 7496;
        public static final int ksad_KsShadowImageView_ksad_enableRightShadow = 7497;
        public static final int ksad_KsShadowImageView_ksad_enableTopShadow = 7498;
        public static final int ksad_KsShadowImageView_ksad_shadowColor = 7499;
        public static final int ksad_KsShadowImageView_ksad_shadowSize = 7500;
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
        public static final int ksad_SeekBar_ksad_SeekBarBackground = 7517;
        public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicator = 7518;
        public static final int ksad_SeekBar_ksad_SeekBarDefaultIndicatorPass = 7519;
        public static final int ksad_SeekBar_ksad_SeekBarDisplayProgressText = 7520;
        public static final int ksad_SeekBar_ksad_SeekBarHeight = 7521;
        /**
         * The trailing 100 is part of the identifier and is not a stored value. The field's value
         * is 7528 - 6 = 7522 like any other position in the sequence.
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
        public static final int ksad_SlideTipsView_ksad_is_left_slide = 7536;
        public static final int ksad_ViewPagerIndicator_ksad_default_color = 7537;
        public static final int ksad_ViewPagerIndicator_ksad_dot_distance = 7538;
        public static final int ksad_ViewPagerIndicator_ksad_dot_height = 7539;
        public static final int ksad_ViewPagerIndicator_ksad_dot_selected_width = 7540;
        public static final int ksad_ViewPagerIndicator_ksad_dot_unselected_width = 7541;
        public static final int ksad_ViewPagerIndicator_ksad_height_color = 7542;
    }

    /**
     * Has the same constant-inlining behaviour as styleable, with its own contiguous run from 5480
     * to 5538. That run is 5538 - 5480 + 1 = 59 numbers for 59 fields, so no numbers are skipped.
     * It does not overlap the 7277 to 7542 run above. Even so, a value should only be compared
     * against names from the same group, because nothing in this class keeps the two groups'
     * ranges apart.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 5480;
        public static final int AlertDialog_AppCompat_Light = 5481;
        public static final int AlphaAnimation = 5482;
        public static final int AndroidThemeColorAccentYellow = 5483;
        public static final int AnimBottom = 5484;
        public static final int Animation_AppCompat_Dialog = 5485;
        public static final int Animation_AppCompat_DropDownUp = 5486;
        public static final int Animation_AppCompat_Tooltip = 5487;
        public static final int Animation_Design_BottomSheetDialog = 5488;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5489;
        public static final int AppTheme = 5490;
        /**
         * A Base_ name and the same name without that prefix are different fields with different
         * numbers. For example, Base_AlertDialog_AppCompat is 5491 while AlertDialog_AppCompat is
         * 5480. Swapping one for the other compiles without complaint but selects a different
         * entry.
         */
        public static final int Base_AlertDialog_AppCompat = 5491;
        public static final int Base_AlertDialog_AppCompat_Light = 5492;
        public static final int Base_Animation_AppCompat_Dialog = 5493;
        public static final int Base_Animation_AppCompat_DropDownUp = 5494;
        public static final int Base_Animation_AppCompat_Tooltip = 5495;
        public static final int Base_CardView = 5496;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5497;
        /**
         * The dots of a dotted style name become underscores in these identifiers. As a result,
         * Base_DialogWindowTitle_AppCompat and Base_DialogWindowTitleBackground_AppCompat differ
         * only inside one segment. Each keeps its own value, 5498 and 5497, so mixing them up does
         * not raise a compile error.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 5498;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5499;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5500;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5501;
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
}
