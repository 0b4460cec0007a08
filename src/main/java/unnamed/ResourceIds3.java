/*
 * Integer resource ids grouped into nested classes by resource kind: attributes, colors,
 * dimensions, drawables, ids, integers, layouts, strings, styles and styleables. Every scalar
 * field is a static final int set to a literal, so javac copies its value into each class that
 * reads it, and a changed value reaches such a class only after that class is recompiled.
 * StyleableRes pairs int arrays of attribute values with index constants that name positions in
 * those arrays. Several array entries share values with AttrRes fields.
 */
package unnamed;

public final class ResourceIds3 {

    /**
     * Attribute ids; several of them reappear inside the StyleableRes arrays, which is how an
     * index constant there points back to one of these.
     */
    public static final class AttrRes {

        /**
         * Same value as slot 3 of StyleableRes.ColorStateListItem, so ColorStateListItem_alpha = 3
         * selects this attribute.
         */
        public static final int alpha = 2130968635;
        /**
         * Sole entry of StyleableRes.EmojiExtractTextLayout, read through index 0.
         */
        public static final int emojiReplaceStrategy = 2130969145;
        /**
         * Matches slot 5 of StyleableRes.FontFamilyFont, named by FontFamilyFont_font.
         */
        public static final int font = 2130969251;
        /**
         * fontProviderAuthority through fontProviderQuery match slots 0, 1, 3, 4, 5 and 6 of
         * StyleableRes.FontFamily; slots 2 and 7 hold values that no field in this class repeats.
         */
        public static final int fontProviderAuthority = 2130969253;
        public static final int fontProviderCerts = 2130969254;
        public static final int fontProviderFetchStrategy = 2130969256;
        public static final int fontProviderFetchTimeout = 2130969257;
        public static final int fontProviderPackage = 2130969258;
        public static final int fontProviderQuery = 2130969259;
        /**
         * fontStyle, fontVariationSettings and fontWeight match slots 6, 7 and 8 of
         * FontFamilyFont.
         */
        public static final int fontStyle = 2130969261;
        public static final int fontVariationSettings = 2130969262;
        public static final int fontWeight = 2130969263;
        /**
         * Listed out of alphabetical order; it matches slot 9 of FontFamilyFont, the last one.
         */
        public static final int ttcIndex = 2130970441;
        /**
         * Sole entry of StyleableRes.EmojiEditText.
         */
        public static final int maxEmojiCount = 2130969709;
    }

    /**
     * Color ids, the kind of value ContextCompat.getColor takes.
     */
    public static final class ColorRes {

        public static final int androidx_core_ripple_material_light = 2131099685;
        public static final int androidx_core_secondary_text_default_material_light = 2131099686;
        public static final int notification_action_color_filter = 2131100584;
        public static final int notification_icon_bg_color = 2131100585;
    }

    /**
     * Dimension ids, the kind of value Resources.getDimensionPixelSize takes.
     */
    public static final class DimenRes {

        /**
         * The compat_* values run consecutively from 2131165316 to 2131165322, and the
         * notification_* values that follow from 2131166116 to 2131166130, so the two groups are
         * not adjacent.
         */
        public static final int compat_button_inset_horizontal_material = 2131165316;
        public static final int compat_button_inset_vertical_material = 2131165317;
        public static final int compat_button_padding_horizontal_material = 2131165318;
        public static final int compat_button_padding_vertical_material = 2131165319;
        public static final int compat_control_corner_material = 2131165320;
        public static final int compat_notification_large_icon_max_height = 2131165321;
        public static final int compat_notification_large_icon_max_width = 2131165322;
        public static final int notification_action_icon_size = 2131166116;
        public static final int notification_action_text_size = 2131166117;
        public static final int notification_big_circle_margin = 2131166118;
        public static final int notification_content_margin_start = 2131166119;
        public static final int notification_large_icon_height = 2131166120;
        public static final int notification_large_icon_width = 2131166121;
        public static final int notification_main_column_padding_top = 2131166122;
        public static final int notification_media_narrow_margin = 2131166123;
        public static final int notification_right_icon_size = 2131166124;
        public static final int notification_right_side_padding_top = 2131166125;
        public static final int notification_small_icon_background_padding = 2131166126;
        public static final int notification_small_icon_size_as_large = 2131166127;
        public static final int notification_subtext_size = 2131166128;
        public static final int notification_top_pad = 2131166129;
        public static final int notification_top_pad_large_text = 2131166130;
    }

    /**
     * Drawable ids, the kind of value ContextCompat.getDrawable or View.setBackgroundResource
     * takes.
     */
    public static final class DrawableRes {

        public static final int notification_action_background = 2131231942;
        public static final int notification_bg = 2131231943;
        public static final int notification_bg_low = 2131231944;
        public static final int notification_bg_low_normal = 2131231945;
        public static final int notification_bg_low_pressed = 2131231946;
        public static final int notification_bg_normal = 2131231947;
        public static final int notification_bg_normal_pressed = 2131231948;
        public static final int notification_icon_background = 2131231949;
        public static final int notification_template_icon_bg = 2131231951;
        public static final int notification_template_icon_low_bg = 2131231952;
        public static final int notification_tile_bg = 2131231953;
        public static final int notify_panel_notification_icon_bg = 2131231954;
    }

    /**
     * View ids, of the kind compared against View.getId or passed to findViewById.
     */
    public static final class IdRes {

        public static final int accessibility_action_clickable_span = 2131361818;
        /**
         * accessibility_custom_action_0 to _31 take consecutive values in string order of their
         * suffixes (0, 1, 10, 11 up to 19, then 2, 20 and so on), so the suffix is not an offset:
         * 2131361819 + 2 is 2131361821, which is accessibility_custom_action_10, while _2 is
         * 2131361831.
         */
        public static final int accessibility_custom_action_0 = 2131361819;
        public static final int accessibility_custom_action_1 = 2131361820;
        public static final int accessibility_custom_action_10 = 2131361821;
        public static final int accessibility_custom_action_11 = 2131361822;
        public static final int accessibility_custom_action_12 = 2131361823;
        public static final int accessibility_custom_action_13 = 2131361824;
        public static final int accessibility_custom_action_14 = 2131361825;
        public static final int accessibility_custom_action_15 = 2131361826;
        public static final int accessibility_custom_action_16 = 2131361827;
        public static final int accessibility_custom_action_17 = 2131361828;
        public static final int accessibility_custom_action_18 = 2131361829;
        public static final int accessibility_custom_action_19 = 2131361830;
        public static final int accessibility_custom_action_2 = 2131361831;
        public static final int accessibility_custom_action_20 = 2131361832;
        public static final int accessibility_custom_action_21 = 2131361833;
        public static final int accessibility_custom_action_22 = 2131361834;
        public static final int accessibility_custom_action_23 = 2131361835;
        public static final int accessibility_custom_action_24 = 2131361836;
        public static final int accessibility_custom_action_25 = 2131361837;
        public static final int accessibility_custom_action_26 = 2131361838;
        public static final int accessibility_custom_action_27 = 2131361839;
        public static final int accessibility_custom_action_28 = 2131361840;
        public static final int accessibility_custom_action_29 = 2131361841;
        public static final int accessibility_custom_action_3 = 2131361842;
        public static final int accessibility_custom_action_30 = 2131361843;
        public static final int accessibility_custom_action_31 = 2131361844;
        public static final int accessibility_custom_action_4 = 2131361845;
        public static final int accessibility_custom_action_5 = 2131361846;
        public static final int accessibility_custom_action_6 = 2131361847;
        public static final int accessibility_custom_action_7 = 2131361848;
        public static final int accessibility_custom_action_8 = 2131361849;
        public static final int accessibility_custom_action_9 = 2131361850;
        public static final int action_container = 2131361863;
        public static final int action_divider = 2131361867;
        public static final int action_image = 2131361868;
        public static final int action_text = 2131361874;
        public static final int actions = 2131361876;
        public static final int all = 2131361897;
        public static final int async = 2131361954;
        public static final int blocking = 2131361998;
        public static final int chronometer = 2131362208;
        public static final int defaultStrategy = 2131362569;
        public static final int dialog_button = 2131362583;
        public static final int forever = 2131362915;
        public static final int icon = 2131363026;
        public static final int icon_group = 2131363029;
        public static final int info = 2131363073;
        public static final int inputExtractAccessories = 2131363076;
        public static final int inputExtractAction = 2131363077;
        public static final int italic = 2131363085;
        public static final int line1 = 2131363565;
        public static final int line3 = 2131363567;
        public static final int nonExistent = 2131363844;
        public static final int normal = 2131363848;
        public static final int notification_background = 2131363850;
        public static final int notification_main_column = 2131363851;
        public static final int notification_main_column_container = 2131363852;
        public static final int right_icon = 2131364066;
        public static final int right_side = 2131364067;
        public static final int tag_accessibility_actions = 2131364322;
        public static final int tag_accessibility_clickable_spans = 2131364323;
        public static final int tag_accessibility_heading = 2131364324;
        public static final int tag_accessibility_pane_title = 2131364325;
        public static final int tag_screen_reader_focusable = 2131364343;
        public static final int tag_transition_group = 2131364348;
        public static final int tag_unhandled_key_event_manager = 2131364349;
        public static final int tag_unhandled_key_listeners = 2131364350;
        public static final int text = 2131364363;
        public static final int text2 = 2131364364;
        public static final int time = 2131364389;
        public static final int title = 2131364396;
    }

    /**
     * Holds one integer resource id, of the kind Resources.getInteger reads.
     */
    public static final class IntegerRes {

        public static final int status_bar_notification_info_maxnum = 2131427404;
    }

    /**
     * Layout ids, of the kind LayoutInflater.inflate takes.
     */
    public static final class LayoutRes {

        public static final int custom_dialog = 2131558664;
        public static final int input_method_extract_view = 2131558887;
        public static final int notification_action = 2131559452;
        public static final int notification_action_tombstone = 2131559453;
        public static final int notification_template_custom_big = 2131559463;
        public static final int notification_template_icon_group = 2131559464;
        public static final int notification_template_part_chronometer = 2131559468;
        public static final int notification_template_part_time = 2131559469;
    }

    /**
     * One string id, of the kind Resources.getString takes.
     */
    public static final class StringRes {

        public static final int status_bar_notification_info_overflow = 2131953892;
    }

    /**
     * Style ids; the TextAppearance_* entries are of the kind TextView.setTextAppearance takes.
     */
    public static final class StyleRes {

        public static final int TextAppearance_Compat_Notification = 2132017709;
        public static final int TextAppearance_Compat_Notification_Info = 2132017710;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017712;
        public static final int TextAppearance_Compat_Notification_Time = 2132017715;
        public static final int TextAppearance_Compat_Notification_Title = 2132017717;
        public static final int Widget_Compat_NotificationActionContainer = 2132018094;
        public static final int Widget_Compat_NotificationActionText = 2132018095;
    }

    /**
     * Each int[] lists attribute values, and each constant named after it is a position in that
     * array; when an array is passed to Context.obtainStyledAttributes, the returned TypedArray is
     * indexed by position, so the constant selects the matching attribute. The values inside every
     * array rise in numeric order.
     */
    public static final class StyleableRes {

        /**
         * The android_* constants name positions 0 to 2; position 3 holds the AttrRes.alpha value
         * and position 4 holds lStar.
         */
        public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968635,
                                                         2130969469 };
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_lStar = 4;
        /**
         * One-element array: index 0 is the only valid constant, and it reads
         * AttrRes.maxEmojiCount.
         */
        public static final int[] EmojiEditText = { 2130969709 };
        public static final int EmojiEditText_maxEmojiCount = 0;
        /**
         * One-element array whose index 0 reads AttrRes.emojiReplaceStrategy.
         */
        public static final int[] EmojiExtractTextLayout = { 2130969145 };
        public static final int EmojiExtractTextLayout_emojiReplaceStrategy = 0;
        /**
         * Eight slots; FontFamily_fontProviderFetchStrategy is 3 because slot 2 holds
         * fontProviderFallbackQuery, so the index constants cannot be derived from the order of
         * AttrRes.
         */
        public static final int[] FontFamily = { 2130969253, 2130969254, 2130969255, 2130969256,
                                                 2130969257, 2130969258, 2130969259, 2130969260 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        /**
         * The android_* constants take slots 0 to 4 and the unprefixed font, fontStyle,
         * fontVariationSettings, fontWeight and ttcIndex take 5 to 9, so
         * FontFamilyFont_android_fontWeight = 1 and FontFamilyFont_fontWeight = 8 read different
         * slots.
         */
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143,
                                                     16844144, 2130969251, 2130969261,
                                                     2130969262, 2130969263, 2130970441 };
        /**
         * The android_* order here (font, fontWeight, fontStyle, ttcIndex, fontVariationSettings)
         * follows the array values, not the names.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * Twelve slots, indexed 0 to 11 by the GradientColor_* constants below.
         */
        public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171,
                                                     16843172, 16843265, 16843275, 16844048,
                                                     16844049, 16844050, 16844051 };
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        /**
         * centerColor is 7, between tileMode and startX, because its array value 16843275 falls
         * between theirs.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        /**
         * Two slots, with color at 0 and offset at 1.
         */
        public static final int[] GradientColorItem = { 16843173, 16844052 };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }
}
