package com.google.android.exoplayer2.core;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 0x7f040032;

    public static int font = 0x7f0401c9;

    public static int fontProviderAuthority = 0x7f0401cb;

    public static int fontProviderCerts = 0x7f0401cc;

    public static int fontProviderFetchStrategy = 0x7f0401ce;

    public static int fontProviderFetchTimeout = 0x7f0401cf;

    public static int fontProviderPackage = 0x7f0401d0;

    public static int fontProviderQuery = 0x7f0401d1;

    public static int fontProviderSystemFontFamily = 0x7f0401d2;

    public static int fontStyle = 0x7f0401d3;

    public static int fontVariationSettings = 0x7f0401d4;

    public static int fontWeight = 0x7f0401d5;

    public static int lStar = 0x7f04026b;

    public static int nestedScrollViewStyle = 0x7f040330;

    public static int queryPatterns = 0x7f04039c;

    public static int shortcutMatchRequired = 0x7f0403e5;

    public static int ttcIndex = 0x7f0404c5;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 0x7f06001b;

    public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;

    public static int notification_action_color_filter = 0x7f0600f8;

    public static int notification_icon_bg_color = 0x7f0600f9;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f070057;

    public static int compat_button_inset_vertical_material = 0x7f070058;

    public static int compat_button_padding_horizontal_material = 0x7f070059;

    public static int compat_button_padding_vertical_material = 0x7f07005a;

    public static int compat_control_corner_material = 0x7f07005b;

    public static int compat_notification_large_icon_max_height = 0x7f07005c;

    public static int compat_notification_large_icon_max_width = 0x7f07005d;

    public static int notification_action_icon_size = 0x7f070295;

    public static int notification_action_text_size = 0x7f070296;

    public static int notification_big_circle_margin = 0x7f070297;

    public static int notification_content_margin_start = 0x7f070298;

    public static int notification_large_icon_height = 0x7f070299;

    public static int notification_large_icon_width = 0x7f07029a;

    public static int notification_main_column_padding_top = 0x7f07029b;

    public static int notification_media_narrow_margin = 0x7f07029c;

    public static int notification_right_icon_size = 0x7f07029d;

    public static int notification_right_side_padding_top = 0x7f07029e;

    public static int notification_small_icon_background_padding = 0x7f07029f;

    public static int notification_small_icon_size_as_large = 0x7f0702a0;

    public static int notification_subtext_size = 0x7f0702a1;

    public static int notification_top_pad = 0x7f0702a2;

    public static int notification_top_pad_large_text = 0x7f0702a3;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f08010f;

    public static int notification_bg = 0x7f080110;

    public static int notification_bg_low = 0x7f080111;

    public static int notification_bg_low_normal = 0x7f080112;

    public static int notification_bg_low_pressed = 0x7f080113;

    public static int notification_bg_normal = 0x7f080114;

    public static int notification_bg_normal_pressed = 0x7f080115;

    public static int notification_icon_background = 0x7f080116;

    public static int notification_template_icon_bg = 0x7f080118;

    public static int notification_template_icon_low_bg = 0x7f080119;

    public static int notification_tile_bg = 0x7f08011a;

    public static int notify_panel_notification_icon_bg = 0x7f08011b;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f0b0014;

    public static int accessibility_custom_action_0 = 0x7f0b0015;

    public static int accessibility_custom_action_1 = 0x7f0b0016;

    public static int accessibility_custom_action_10 = 0x7f0b0017;

    public static int accessibility_custom_action_11 = 0x7f0b0018;

    public static int accessibility_custom_action_12 = 0x7f0b0019;

    public static int accessibility_custom_action_13 = 0x7f0b001a;

    public static int accessibility_custom_action_14 = 0x7f0b001b;

    public static int accessibility_custom_action_15 = 0x7f0b001c;

    public static int accessibility_custom_action_16 = 0x7f0b001d;

    public static int accessibility_custom_action_17 = 0x7f0b001e;

    public static int accessibility_custom_action_18 = 0x7f0b001f;

    public static int accessibility_custom_action_19 = 0x7f0b0020;

    public static int accessibility_custom_action_2 = 0x7f0b0021;

    public static int accessibility_custom_action_20 = 0x7f0b0022;

    public static int accessibility_custom_action_21 = 0x7f0b0023;

    public static int accessibility_custom_action_22 = 0x7f0b0024;

    public static int accessibility_custom_action_23 = 0x7f0b0025;

    public static int accessibility_custom_action_24 = 0x7f0b0026;

    public static int accessibility_custom_action_25 = 0x7f0b0027;

    public static int accessibility_custom_action_26 = 0x7f0b0028;

    public static int accessibility_custom_action_27 = 0x7f0b0029;

    public static int accessibility_custom_action_28 = 0x7f0b002a;

    public static int accessibility_custom_action_29 = 0x7f0b002b;

    public static int accessibility_custom_action_3 = 0x7f0b002c;

    public static int accessibility_custom_action_30 = 0x7f0b002d;

    public static int accessibility_custom_action_31 = 0x7f0b002e;

    public static int accessibility_custom_action_4 = 0x7f0b002f;

    public static int accessibility_custom_action_5 = 0x7f0b0030;

    public static int accessibility_custom_action_6 = 0x7f0b0031;

    public static int accessibility_custom_action_7 = 0x7f0b0032;

    public static int accessibility_custom_action_8 = 0x7f0b0033;

    public static int accessibility_custom_action_9 = 0x7f0b0034;

    public static int action_container = 0x7f0b0041;

    public static int action_divider = 0x7f0b0043;

    public static int action_image = 0x7f0b0047;

    public static int action_text = 0x7f0b004d;

    public static int actions = 0x7f0b004e;

    public static int async = 0x7f0b005f;

    public static int blocking = 0x7f0b0070;

    public static int chronometer = 0x7f0b0095;

    public static int dialog_button = 0x7f0b00d7;

    public static int forever = 0x7f0b013a;

    public static int icon = 0x7f0b016c;

    public static int icon_group = 0x7f0b016d;

    public static int info = 0x7f0b0174;

    public static int italic = 0x7f0b017e;

    public static int line1 = 0x7f0b01a8;

    public static int line3 = 0x7f0b01a9;

    public static int normal = 0x7f0b0214;

    public static int notification_background = 0x7f0b0216;

    public static int notification_main_column = 0x7f0b0217;

    public static int notification_main_column_container = 0x7f0b0218;

    public static int right_icon = 0x7f0b024a;

    public static int right_side = 0x7f0b024b;

    public static int tag_accessibility_actions = 0x7f0b029c;

    public static int tag_accessibility_clickable_spans = 0x7f0b029d;

    public static int tag_accessibility_heading = 0x7f0b029e;

    public static int tag_accessibility_pane_title = 0x7f0b029f;

    public static int tag_on_apply_window_listener = 0x7f0b02a1;

    public static int tag_on_receive_content_listener = 0x7f0b02a2;

    public static int tag_on_receive_content_mime_types = 0x7f0b02a3;

    public static int tag_screen_reader_focusable = 0x7f0b02a4;

    public static int tag_state_description = 0x7f0b02a5;

    public static int tag_transition_group = 0x7f0b02a7;

    public static int tag_unhandled_key_event_manager = 0x7f0b02a8;

    public static int tag_unhandled_key_listeners = 0x7f0b02a9;

    public static int tag_window_insets_animation_callback = 0x7f0b02aa;

    public static int text = 0x7f0b02af;

    public static int text2 = 0x7f0b02b0;

    public static int time = 0x7f0b02c1;

    public static int title = 0x7f0b02c2;

    public static int view_tree_lifecycle_owner = 0x7f0b02e4;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0c0041;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0e001f;

    public static int notification_action = 0x7f0e00a8;

    public static int notification_action_tombstone = 0x7f0e00a9;

    public static int notification_template_custom_big = 0x7f0e00b0;

    public static int notification_template_icon_group = 0x7f0e00b1;

    public static int notification_template_part_chronometer = 0x7f0e00b5;

    public static int notification_template_part_time = 0x7f0e00b6;

    private layout() {}
  }

  public static final class string {
    public static int exo_download_completed = 0x7f13004d;

    public static int exo_download_description = 0x7f13004e;

    public static int exo_download_downloading = 0x7f13004f;

    public static int exo_download_failed = 0x7f130050;

    public static int exo_download_notification_channel_name = 0x7f130051;

    public static int exo_download_paused = 0x7f130052;

    public static int exo_download_paused_for_network = 0x7f130053;

    public static int exo_download_paused_for_wifi = 0x7f130054;

    public static int exo_download_removing = 0x7f130055;

    public static int status_bar_notification_info_overflow = 0x7f1300de;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f140185;

    public static int TextAppearance_Compat_Notification_Info = 0x7f140186;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f140188;

    public static int TextAppearance_Compat_Notification_Time = 0x7f14018b;

    public static int TextAppearance_Compat_Notification_Title = 0x7f14018d;

    public static int Widget_Compat_NotificationActionContainer = 0x7f140299;

    public static int Widget_Compat_NotificationActionText = 0x7f14029a;

    private style() {}
  }

  public static final class styleable {
    public static int[] Capability = { 0x7f04039c, 0x7f0403e5 };

    public static int Capability_queryPatterns = 0;

    public static int Capability_shortcutMatchRequired = 1;

    public static int[] ColorStateListItem = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040032, 0x7f04026b };

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = { 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401c9, 0x7f0401d3, 0x7f0401d4, 0x7f0401d5, 0x7f0404c5 };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] GradientColor = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = { 0x010101a5, 0x01010514 };

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    private styleable() {}
  }
}
