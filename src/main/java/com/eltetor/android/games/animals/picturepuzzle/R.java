package com.eltetor.android.games.animals.picturepuzzle;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int color_default_gray=0x7f040003;
        public static final int color_main_theme_default=0x7f040000;
        public static final int color_main_theme_pressed=0x7f040002;
        public static final int color_main_theme_selected=0x7f040001;
    }
    public static final class drawable {
        public static final int activity_game_list_game_list_selector=0x7f020000;
        public static final int game_list_selector=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int main_logo=0x7f020003;
        public static final int menu_icon_exit=0x7f020004;
        public static final int menu_icon_restart_puzzle=0x7f020005;
        public static final int splash_image=0x7f020006;
        public static final int view_button=0x7f020007;
    }
    public static final class id {
        public static final int activity_game_list_game_list=0x7f080001;
        public static final int activity_game_list_topic=0x7f080000;
        public static final int activity_game_win_button_no=0x7f080019;
        public static final int activity_game_win_button_yes=0x7f080018;
        public static final int activity_game_win_message=0x7f080017;
        public static final int activity_game_win_name=0x7f080016;
        public static final int activity_game_win_picture=0x7f080015;
        public static final int activity_play_game_button_0=0x7f080002;
        public static final int activity_play_game_button_1=0x7f080003;
        public static final int activity_play_game_button_10=0x7f08000c;
        public static final int activity_play_game_button_11=0x7f08000d;
        public static final int activity_play_game_button_12=0x7f08000e;
        public static final int activity_play_game_button_13=0x7f08000f;
        public static final int activity_play_game_button_14=0x7f080010;
        public static final int activity_play_game_button_15=0x7f080011;
        public static final int activity_play_game_button_2=0x7f080004;
        public static final int activity_play_game_button_3=0x7f080005;
        public static final int activity_play_game_button_4=0x7f080006;
        public static final int activity_play_game_button_5=0x7f080007;
        public static final int activity_play_game_button_6=0x7f080008;
        public static final int activity_play_game_button_7=0x7f080009;
        public static final int activity_play_game_button_8=0x7f08000a;
        public static final int activity_play_game_button_9=0x7f08000b;
        public static final int activity_play_game_min_moves=0x7f080013;
        public static final int activity_play_game_moves=0x7f080012;
        public static final int activity_splash_screen_image=0x7f080014;
        public static final int ad=0x7f08001f;
        public static final int adapter_item_game_list_image=0x7f08001a;
        public static final int adapter_item_game_list_text=0x7f08001b;
        public static final int dialog_full_picture_button=0x7f08001d;
        public static final int dialog_full_picture_image=0x7f08001c;
        public static final int include_titlebar_root=0x7f08001e;
        public static final int menu_play_game_exit=0x7f080020;
        public static final int menu_play_game_restart_puzzle=0x7f080021;
    }
    public static final class layout {
        public static final int activity_game_list=0x7f030000;
        public static final int activity_play_game=0x7f030001;
        public static final int activity_splash_screen=0x7f030002;
        public static final int activity_win_game=0x7f030003;
        public static final int adapter_item_game_list=0x7f030004;
        public static final int dialog_full_picture=0x7f030005;
        public static final int include_ad=0x7f030006;
    }
    public static final class menu {
        public static final int menu_game_list=0x7f070000;
        public static final int menu_play_game=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int dialog_no=0x7f050004;
        public static final int dialog_ok=0x7f050002;
        public static final int dialog_yes=0x7f050003;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int Theme=0x7f060000;
        public static final int Theme_Eltetor=0x7f060001;
        public static final int Theme_Eltetor_Light=0x7f060002;
        public static final int activity_play_game_puzzle_button=0x7f060005;
        public static final int activity_root=0x7f060003;
        public static final int activity_splash_screen_root=0x7f060004;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView. */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /** Offset of the backgroundColor attribute in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /** Offset of the keywords attribute in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /** Offset of the primaryTextColor attribute in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /** Offset of the refreshInterval attribute in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /** Offset of the secondaryTextColor attribute in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
