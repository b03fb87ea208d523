package com.soltatia.treksounds.newBoard;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int activity_back_in = 2130771980;
        public static int activity_back_out = 2130771981;
        public static int activity_in = 2130771982;
        public static int activity_out = 2130771983;

        private anim() {
        }
    }

    public static final class array {
        public static int mdcolor_500 = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int bottom_left_corner_radius = 2130968683;
        public static int bottom_right_corner_radius = 2130968684;
        public static int corner_radius = 2130968876;
        public static int next_icon = 2130969341;
        public static int next_icon_color = 2130969342;
        public static int pause_icon = 2130969372;
        public static int pause_icon_color = 2130969373;
        public static int play_icon = 2130969384;
        public static int play_icon_color = 2130969385;
        public static int previous_icon = 2130969396;
        public static int previous_icon_color = 2130969397;
        public static int progress_color = 2130969401;
        public static int random_icon = 2130969409;
        public static int random_icon_color = 2130969410;
        public static int repeat_icon = 2130969424;
        public static int repeat_icon_color = 2130969425;
        public static int repeat_one_icon = 2130969426;
        public static int repeat_one_icon_color = 2130969427;
        public static int seek_bar_color = 2130969446;
        public static int show_random_button = 2130969466;
        public static int show_repeat_button = 2130969467;
        public static int text_audio_current_duration_color = 2130969622;
        public static int text_audio_duration_color = 2130969623;
        public static int text_audio_title_color = 2130969624;
        public static int top_left_corner_radius = 2130969675;
        public static int top_right_corner_radius = 2130969676;

        private attr() {
        }
    }

    public static final class color {
        public static int backgroundColor = 2131099677;
        public static int black = 2131099682;
        public static int blue_0033ff = 2131099683;
        public static int blue_006699 = 2131099684;
        public static int blue_335066 = 2131099685;
        public static int blue_66cccc = 2131099686;
        public static int blue_66ccff = 2131099687;
        public static int cardview_dark_background = 2131099696;
        public static int cardview_light_background = 2131099697;
        public static int cardview_shadow_end_color = 2131099698;
        public static int cardview_shadow_start_color = 2131099699;
        public static int colorAccent = 2131099701;
        public static int colorPrimary = 2131099702;
        public static int colorPrimaryDark = 2131099703;
        public static int error_color_material_dark = 2131099747;
        public static int error_color_material_light = 2131099748;
        public static int floating = 2131099749;
        public static int green_008000 = 2131099752;
        public static int green_66cc33 = 2131099753;
        public static int lightPrimary = 2131099756;
        public static int mtrl_btn_bg_color_disabled = 2131100179;
        public static int mtrl_btn_text_color_disabled = 2131100185;
        public static int mtrl_btn_transparent_bg_color = 2131100187;
        public static int mtrl_scrim_color = 2131100219;
        public static int mtrl_textinput_default_box_stroke_color = 2131100226;
        public static int mtrl_textinput_disabled_color = 2131100227;
        public static int mtrl_textinput_filled_box_default_background_color = 2131100228;
        public static int mtrl_textinput_hovered_box_stroke_color = 2131100230;
        public static int setting_background = 2131100249;
        public static int transparent = 2131100261;
        public static int white = 2131100263;

        private color() {
        }
    }

    public static final class dimen {
        public static int adapter_ringtone_equalizer_margin = 2131165266;
        public static int adapter_ringtone_equalizer_width = 2131165267;
        public static int adapter_ringtone_line_left_margin = 2131165268;
        public static int adapter_ringtone_main_layout_height = 2131165269;
        public static int adapter_ringtone_main_layout_width = 2131165270;
        public static int adapter_ringtone_next_padding = 2131165271;
        public static int adapter_ringtone_play_padding = 2131165272;
        public static int adapter_ringtone_text_size = 2131165273;
        public static int cardview_compat_inset_shadow = 2131165275;
        public static int cardview_default_elevation = 2131165276;
        public static int cardview_default_radius = 2131165277;
        public static int compat_notification_large_icon_max_height = 2131165284;
        public static int compat_notification_large_icon_max_width = 2131165285;
        public static int design_appbar_elevation = 2131165288;
        public static int design_bottom_navigation_active_item_max_width = 2131165289;
        public static int design_bottom_navigation_active_item_min_width = 2131165290;
        public static int design_bottom_navigation_active_text_size = 2131165291;
        public static int design_bottom_navigation_elevation = 2131165292;
        public static int design_bottom_navigation_height = 2131165293;
        public static int design_bottom_navigation_icon_size = 2131165294;
        public static int design_bottom_navigation_item_max_width = 2131165295;
        public static int design_bottom_navigation_item_min_width = 2131165296;
        public static int design_bottom_navigation_margin = 2131165298;
        public static int design_bottom_navigation_shadow_height = 2131165299;
        public static int design_bottom_navigation_text_size = 2131165300;
        public static int design_bottom_sheet_modal_elevation = 2131165302;
        public static int design_bottom_sheet_peek_height_min = 2131165303;
        public static int design_fab_border_width = 2131165304;
        public static int design_fab_elevation = 2131165305;
        public static int design_fab_image_size = 2131165306;
        public static int design_fab_size_mini = 2131165307;
        public static int design_fab_size_normal = 2131165308;
        public static int design_fab_translation_z_hovered_focused = 2131165309;
        public static int design_fab_translation_z_pressed = 2131165310;
        public static int design_navigation_elevation = 2131165311;
        public static int design_navigation_icon_padding = 2131165312;
        public static int design_navigation_icon_size = 2131165313;
        public static int design_navigation_item_horizontal_padding = 2131165314;
        public static int design_navigation_item_icon_padding = 2131165315;
        public static int design_navigation_max_width = 2131165317;
        public static int design_navigation_padding_bottom = 2131165318;
        public static int design_navigation_separator_vertical_padding = 2131165319;
        public static int design_snackbar_action_inline_max_width = 2131165320;
        public static int design_snackbar_background_corner_radius = 2131165322;
        public static int design_snackbar_elevation = 2131165323;
        public static int design_snackbar_extra_spacing_horizontal = 2131165324;
        public static int design_snackbar_max_width = 2131165325;
        public static int design_snackbar_min_width = 2131165326;
        public static int design_snackbar_padding_horizontal = 2131165327;
        public static int design_snackbar_padding_vertical = 2131165328;
        public static int design_snackbar_padding_vertical_2lines = 2131165329;
        public static int design_snackbar_text_size = 2131165330;
        public static int design_tab_max_width = 2131165331;
        public static int design_tab_scrollable_min_width = 2131165332;
        public static int design_tab_text_size = 2131165333;
        public static int design_tab_text_size_2line = 2131165334;
        public static int design_textinput_caption_translate_y = 2131165335;
        public static int fastscroll_default_thickness = 2131165338;
        public static int fastscroll_margin = 2131165339;
        public static int fastscroll_minimum_range = 2131165340;
        public static int font_large = 2131165341;
        public static int font_larger = 2131165342;
        public static int font_normal = 2131165343;
        public static int font_small = 2131165344;
        public static int font_smaller = 2131165345;
        public static int font_xlarge = 2131165346;
        public static int home_cell_padding = 2131165355;
        public static int icon_height = 2131165356;
        public static int icon_with = 2131165357;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165358;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165359;
        public static int item_touch_helper_swipe_escape_velocity = 2131165360;
        public static int mtrl_bottomappbar_fabOffsetEndMode = 2131165573;
        public static int mtrl_bottomappbar_fab_cradle_margin = 2131165575;
        public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165576;
        public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165577;
        public static int mtrl_bottomappbar_height = 2131165578;
        public static int mtrl_btn_corner_radius = 2131165579;
        public static int mtrl_btn_dialog_btn_min_width = 2131165580;
        public static int mtrl_btn_disabled_elevation = 2131165581;
        public static int mtrl_btn_disabled_z = 2131165582;
        public static int mtrl_btn_elevation = 2131165583;
        public static int mtrl_btn_focused_z = 2131165584;
        public static int mtrl_btn_hovered_z = 2131165585;
        public static int mtrl_btn_icon_btn_padding_left = 2131165586;
        public static int mtrl_btn_icon_padding = 2131165587;
        public static int mtrl_btn_inset = 2131165588;
        public static int mtrl_btn_letter_spacing = 2131165589;
        public static int mtrl_btn_padding_bottom = 2131165591;
        public static int mtrl_btn_padding_left = 2131165592;
        public static int mtrl_btn_padding_right = 2131165593;
        public static int mtrl_btn_padding_top = 2131165594;
        public static int mtrl_btn_pressed_z = 2131165595;
        public static int mtrl_btn_stroke_size = 2131165597;
        public static int mtrl_btn_text_btn_icon_padding = 2131165598;
        public static int mtrl_btn_text_btn_padding_left = 2131165599;
        public static int mtrl_btn_text_btn_padding_right = 2131165600;
        public static int mtrl_btn_text_size = 2131165601;
        public static int mtrl_btn_z = 2131165602;
        public static int mtrl_card_elevation = 2131165649;
        public static int mtrl_card_spacing = 2131165650;
        public static int mtrl_chip_pressed_translation_z = 2131165651;
        public static int mtrl_chip_text_size = 2131165652;
        public static int mtrl_fab_elevation = 2131165673;
        public static int mtrl_fab_translation_z_hovered_focused = 2131165675;
        public static int mtrl_fab_translation_z_pressed = 2131165676;
        public static int mtrl_navigation_elevation = 2131165689;
        public static int mtrl_navigation_item_horizontal_padding = 2131165690;
        public static int mtrl_navigation_item_icon_padding = 2131165691;
        public static int mtrl_snackbar_background_corner_radius = 2131165732;
        public static int mtrl_snackbar_margin = 2131165734;
        public static int mtrl_textinput_box_bottom_offset = 2131165738;
        public static int mtrl_textinput_box_corner_radius_medium = 2131165739;
        public static int mtrl_textinput_box_corner_radius_small = 2131165740;
        public static int mtrl_textinput_box_label_cutout_padding = 2131165741;
        public static int mtrl_textinput_box_padding_end = 2131165742;
        public static int mtrl_textinput_box_stroke_width_default = 2131165743;
        public static int mtrl_textinput_box_stroke_width_focused = 2131165744;
        public static int mtrl_textinput_outline_box_expanded_padding = 2131165747;
        public static int mtrl_toolbar_default_height = 2131165749;
        public static int player_height = 2131165771;
        public static int set_ringtone_linear_margin = 2131165772;
        public static int set_ringtone_linear_set_iv_right_margin = 2131165773;
        public static int set_ringtone_linear_set_layout_height = 2131165774;
        public static int set_ringtone_linear_set_set_text_right_margin = 2131165775;
        public static int set_ringtone_linear_set_set_text_size = 2131165776;
        public static int set_ringtone_linear_set_title_text_left_margin = 2131165777;
        public static int set_ringtone_linear_set_title_text_size = 2131165778;
        public static int set_ringtone_linear_set_view_height = 2131165779;
        public static int set_ringtone_linear_set_view_left_margin = 2131165780;
        public static int set_ringtone_linear_set_view_right_margin = 2131165781;
        public static int set_ringtone_play_pause_height_width = 2131165782;
        public static int set_ringtone_play_pause_view_height_width = 2131165783;
        public static int spacing_large = 2131165784;
        public static int spacing_larger = 2131165785;
        public static int spacing_minimum = 2131165786;
        public static int spacing_normal = 2131165787;
        public static int spacing_small = 2131165788;
        public static int spacing_smaller = 2131165789;
        public static int spacing_xlarge = 2131165790;
        public static int text_size = 2131165804;
        public static int toolbar_image_height_width = 2131165805;
        public static int toolbar_image_padding = 2131165806;
        public static int toolbar_padding_top = 2131165807;
        public static int toolbar_title_left_margin = 2131165808;
        public static int touch_default = 2131165817;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int appwidget_control_next_large = 2131230805;
        public static int appwidget_control_next_large_pressed = 2131230806;
        public static int appwidget_control_next_selector = 2131230807;
        public static int appwidget_control_pause_large = 2131230808;
        public static int appwidget_control_pause_large_pressed = 2131230809;
        public static int appwidget_control_pause_large_selector = 2131230810;
        public static int appwidget_control_play_large = 2131230811;
        public static int appwidget_control_play_large_pressed = 2131230812;
        public static int appwidget_control_play_large_selector = 2131230813;
        public static int appwidget_control_prev_large = 2131230814;
        public static int appwidget_control_prev_large_pressed = 2131230815;
        public static int appwidget_control_prev_large_selector = 2131230816;
        public static int bg_dialog = 2131230819;
        public static int bg_home = 2131230820;
        public static int bg_list = 2131230821;
        public static int bg_list2 = 2131230822;
        public static int bg_list2_selector = 2131230823;
        public static int bg_list_selector = 2131230824;
        public static int bg_main2_selector = 2131230825;
        public static int bg_nst = 2131230826;
        public static int bg_sounds = 2131230827;
        public static int bg_splash = 2131230828;
        public static int bg_toolbar = 2131230829;
        public static int bg_toolbar2 = 2131230830;
        public static int button_pro = 2131230839;
        public static int button_pro_pressed = 2131230840;
        public static int button_pro_selector = 2131230841;
        public static int circle_stars_gear0 = 2131230842;
        public static int circle_stars_gear700 = 2131230843;
        public static int equalizer_animation = 2131230849;
        public static int equalizer_bg = 2131230850;
        public static int home = 2131230851;
        public static int ic_alarm = 2131230852;
        public static int ic_arrow_back = 2131230853;
        public static int ic_arrow_back2 = 2131230854;
        public static int ic_arrow_back2_pressed = 2131230855;
        public static int ic_arrow_back2_selector = 2131230856;
        public static int ic_arrow_back3 = 2131230857;
        public static int ic_arrow_back3_pressed = 2131230858;
        public static int ic_arrow_back_pressed = 2131230859;
        public static int ic_arrow_back_selector = 2131230860;
        public static int ic_cancel = 2131230863;
        public static int ic_contact = 2131230865;
        public static int ic_download = 2131230866;
        public static int ic_fiber_manual_record = 2131230867;
        public static int ic_go_ringtone = 2131230869;
        public static int ic_go_ringtone_pressed = 2131230870;
        public static int ic_go_ringtone_selector = 2131230871;
        public static int ic_info = 2131230872;
        public static int ic_info_pressed = 2131230873;
        public static int ic_info_selector = 2131230874;
        public static int ic_launcher = 2131230876;
        public static int ic_launcher_round = 2131230877;
        public static int ic_menu_share = 2131230881;
        public static int ic_more = 2131230882;
        public static int ic_more_app = 2131230883;
        public static int ic_more_app_pressed = 2131230884;
        public static int ic_more_app_selector = 2131230885;
        public static int ic_mtrl_chip_checked_black = 2131230887;
        public static int ic_mtrl_chip_checked_circle = 2131230888;
        public static int ic_mtrl_chip_close_circle = 2131230889;
        public static int ic_music_item = 2131230890;
        public static int ic_next = 2131230891;
        public static int ic_next_pressed = 2131230892;
        public static int ic_next_selector = 2131230893;
        public static int ic_notifications = 2131230894;
        public static int ic_pause = 2131230895;
        public static int ic_pause_btn = 2131230896;
        public static int ic_play = 2131230897;
        public static int ic_play_btn = 2131230898;
        public static int ic_play_selector = 2131230899;
        public static int ic_previous = 2131230900;
        public static int ic_previous_pressed = 2131230901;
        public static int ic_previous_selector = 2131230902;
        public static int ic_refresh = 2131230903;
        public static int ic_refresh_pressed = 2131230904;
        public static int ic_refresh_selector = 2131230905;
        public static int ic_ringtone = 2131230906;
        public static int ic_send_selector = 2131230908;
        public static int ic_thumb = 2131230909;
        public static int list_item_icon_bg = 2131230911;
        public static int list_item_icon_bg_pressed = 2131230912;
        public static int list_item_icon_bg_stop = 2131230913;
        public static int main = 2131230922;
        public static int main2 = 2131230923;
        public static int main2_pressed = 2131230924;
        public static int main3 = 2131230925;
        public static int more = 2131230936;
        public static int more_pressed = 2131230937;
        public static int mtrl_tabs_default_indicator = 2131230947;
        public static int send = 2131230963;
        public static int send_pressed = 2131230964;

        private drawable() {
        }
    }

    public static final class font {
        public static int disco = 2131296256;
        public static int disco_allcaps = 2131296257;
        public static int discoblack = 2131296258;
        public static int discobold = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int back_bt = 2131361880;
        public static int bg_shadow_IV = 2131361886;
        public static int btnNext = 2131361893;
        public static int btnPause = 2131361894;
        public static int btnPlay = 2131361895;
        public static int btnPrev = 2131361896;
        public static int btnRandomIndicator = 2131361897;
        public static int btnRepeatIndicator = 2131361898;
        public static int btn_next = 2131361899;
        public static int btn_next_notification = 2131361900;
        public static int btn_pause_notification = 2131361901;
        public static int btn_play = 2131361902;
        public static int btn_play_notification = 2131361903;
        public static int btn_prev_notification = 2131361904;
        public static int cancel = 2131361908;
        public static int dl_playpause = 2131361969;
        public static int downloadFrame = 2131361971;
        public static int equalizer_IV = 2131361995;
        public static int equalizer_view = 2131361996;
        public static int goMain1 = 2131362027;
        public static int goMain2 = 2131362028;
        public static int header_title = 2131362036;
        public static int home2Image = 2131362039;
        public static int home_image = 2131362041;
        public static int i_bt = 2131362044;
        public static int jcplayerView = 2131362062;
        public static int lay1 = 2131362066;
        public static int lay2 = 2131362067;
        public static int lay3 = 2131362068;
        public static int lay4 = 2131362069;
        public static int lay5 = 2131362070;
        public static int lay6 = 2131362071;
        public static int logo = 2131362081;
        public static int mainLayout = 2131362082;
        public static int music_bar1 = 2131362140;
        public static int music_bar2 = 2131362141;
        public static int music_bar3 = 2131362142;
        public static int music_duration = 2131362143;
        public static int music_title = 2131362144;
        public static int nativeContainer = 2131362145;
        public static int nativeImageView = 2131362146;
        public static int path = 2131362180;
        public static int progressBarPlayer = 2131362187;
        public static int rangeSeekBar = 2131362192;
        public static int recyclerView = 2131362195;
        public static int refresh = 2131362196;
        public static int relViewPlayButton = 2131362197;
        public static int relativeFull = 2131362198;
        public static int relativeLayout = 2131362199;
        public static int relativePlayersControls = 2131362200;
        public static int seekBar = 2131362228;
        public static int selectDialog = 2131362229;
        public static int shareImage = 2131362233;
        public static int share_bt = 2131362234;
        public static int sharetext = 2131362237;
        public static int splashImage = 2131362254;
        public static int startMain1 = 2131362267;
        public static int startMain2 = 2131362268;
        public static int textName1 = 2131362299;
        public static int textName2 = 2131362300;
        public static int titleTv = 2131362317;
        public static int toolbar = 2131362320;
        public static int topLay = 2131362322;
        public static int txtCurrentDuration = 2131362333;
        public static int txtCurrentMusic = 2131362334;
        public static int txtDuration = 2131362335;
        public static int txt_current_music_notification = 2131362336;
        public static int txt_duration_notification = 2131362337;
        public static int view_stub = 2131362345;
        public static int wait = 2131362352;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_audio = 2131558428;
        public static int adapter_audio = 2131558429;
        public static int adapter_ringtone = 2131558430;
        public static int dailog_audio_cut = 2131558432;
        public static int dialog_lay = 2131558448;
        public static int home = 2131558451;
        public static int layout_paused_notification = 2131558452;
        public static int layout_playing_notification = 2131558453;
        public static int main = 2131558458;
        public static int splash = 2131558512;
        public static int view_equalizer = 2131558530;
        public static int view_jcplayer = 2131558531;

        private layout() {
        }
    }

    public static final class raw {
        public static int alt_alert_01 = 2131755008;
        public static int alt_comm_01 = 2131755009;
        public static int alt_comp_18 = 2131755010;
        public static int alt_comp_19 = 2131755011;
        public static int alt_comp_20 = 2131755012;
        public static int alt_denied = 2131755013;
        public static int alt_door_05 = 2131755014;
        public static int alt_effect_04 = 2131755015;
        public static int alt_effect_05 = 2131755016;
        public static int alt_engine = 2131755017;
        public static int alt_fail = 2131755018;
        public static int alt_initiate = 2131755019;
        public static int alt_jellyfish = 2131755020;
        public static int alt_kelvin = 2131755021;
        public static int alt_ping_03 = 2131755022;
        public static int alt_scan_02 = 2131755023;
        public static int alt_trans = 2131755024;
        public static int alt_warp_05 = 2131755025;
        public static int alt_weapon_10 = 2131755026;
        public static int alt_weapon_11 = 2131755027;
        public static int disco_alert = 2131755028;
        public static int disco_comp_06 = 2131755029;
        public static int disco_comp_07 = 2131755030;
        public static int disco_key_10 = 2131755031;
        public static int disco_key_11 = 2131755032;
        public static int disco_key_12 = 2131755033;
        public static int disco_screen = 2131755034;
        public static int disco_sequ_05 = 2131755035;
        public static int disco_sequ_06 = 2131755036;
        public static int disco_sequ_07 = 2131755037;
        public static int ent_alert_02 = 2131755038;
        public static int ent_alert_03 = 2131755039;
        public static int ent_comm_03 = 2131755040;
        public static int ent_comp_02 = 2131755041;
        public static int ent_comp_03 = 2131755042;
        public static int ent_door = 2131755043;
        public static int ent_hail_in = 2131755044;
        public static int ent_key_14 = 2131755045;
        public static int ent_key_15 = 2131755046;
        public static int ent_scanner = 2131755047;
        public static int ent_sequ_06 = 2131755048;
        public static int ent_sequ_07 = 2131755049;
        public static int ent_view_off = 2131755050;
        public static int ent_view_on = 2131755051;
        public static int mov_17 = 2131755052;
        public static int mov_18 = 2131755053;
        public static int mov_19 = 2131755054;
        public static int mov_20 = 2131755055;
        public static int mov_21 = 2131755056;
        public static int mov_alarm2 = 2131755057;
        public static int mov_key_24 = 2131755058;
        public static int mov_key_25 = 2131755059;
        public static int mov_key_26 = 2131755060;
        public static int mov_key_27 = 2131755061;
        public static int mov_key_28 = 2131755062;
        public static int mov_key_29 = 2131755063;
        public static int mov_key_30 = 2131755064;
        public static int mov_notice_3 = 2131755065;
        public static int mov_screen2 = 2131755066;
        public static int mov_sequ_11 = 2131755067;
        public static int mov_sequ_12 = 2131755068;
        public static int mov_sequ_13 = 2131755069;
        public static int pic_01 = 2131755070;
        public static int pic_02 = 2131755071;
        public static int pic_03 = 2131755072;
        public static int pic_04 = 2131755073;
        public static int tng_alert_08 = 2131755074;
        public static int tng_alert_09 = 2131755075;
        public static int tng_alert_10 = 2131755076;
        public static int tng_ambient_02 = 2131755077;
        public static int tng_bell_04 = 2131755078;
        public static int tng_comm = 2131755079;
        public static int tng_comp_28 = 2131755080;
        public static int tng_comp_29 = 2131755081;
        public static int tng_comp_30 = 2131755082;
        public static int tng_energize = 2131755083;
        public static int tng_engage = 2131755084;
        public static int tng_hail_07 = 2131755085;
        public static int tng_key_12 = 2131755086;
        public static int tng_key_13 = 2131755087;
        public static int tng_notice_18 = 2131755088;
        public static int tng_notice_19 = 2131755089;
        public static int tng_notice_20 = 2131755090;
        public static int tng_notice_21 = 2131755091;
        public static int tng_notice_22 = 2131755092;
        public static int tng_power_03 = 2131755093;
        public static int tng_power_04 = 2131755094;
        public static int tng_process_13 = 2131755095;
        public static int tng_process_14 = 2131755096;
        public static int tng_process_15 = 2131755097;
        public static int tng_process_16 = 2131755098;
        public static int tng_replicate = 2131755099;
        public static int tng_scan_05 = 2131755100;
        public static int tng_sequ_11 = 2131755101;
        public static int tng_sequ_12 = 2131755102;
        public static int tng_trans_05 = 2131755103;
        public static int tng_viewer_04 = 2131755104;
        public static int tng_warp_02 = 2131755105;
        public static int tng_weapon_05 = 2131755106;
        public static int tos_alert = 2131755107;
        public static int tos_ambient_19 = 2131755108;
        public static int tos_ambient_20 = 2131755109;
        public static int tos_bridge_03 = 2131755110;
        public static int tos_comm_01 = 2131755111;
        public static int tos_comm_02 = 2131755112;
        public static int tos_furry_coos = 2131755113;
        public static int tos_key_08 = 2131755114;
        public static int tos_key_09 = 2131755115;
        public static int tos_key_10 = 2131755116;
        public static int tos_key_11 = 2131755117;
        public static int tos_key_12 = 2131755118;
        public static int tos_key_13 = 2131755119;
        public static int tos_key_14 = 2131755120;
        public static int tos_key_15 = 2131755121;
        public static int tos_klaxon = 2131755122;
        public static int tos_scan_04 = 2131755123;
        public static int tos_transport = 2131755124;
        public static int tos_weapon_01 = 2131755125;
        public static int tos_whistle = 2131755126;

        private raw() {
        }
    }

    public static final class string {
        public static int account_url = 2131820571;
        public static int app_name = 2131820574;
        public static int audio_list_empty_cannot_initialize_player = 2131820576;
        public static int common_google_play_services_unknown_issue = 2131820584;
        public static int could_not_load_audio_playlist = 2131820585;
        public static int description_icon_player = 2131820586;
        public static int description_next_button = 2131820587;
        public static int description_play_button = 2131820588;
        public static int description_previous_button = 2131820589;
        public static int description_repeat_button = 2131820590;
        public static int description_shuffle_button = 2131820591;
        public static int disclaimer_msg = 2131820592;
        public static int disclaimer_ok = 2131820593;
        public static int disclaimer_title = 2131820594;
        public static int download = 2131820596;
        public static int durationformatlong = 2131820597;
        public static int durationformatshort = 2131820598;
        public static int error_audio_data_not_available = 2131820599;
        public static int error_playing_audio = 2131820601;
        public static int get_pro = 2131820606;
        public static int home_find_edit = 2131820608;
        public static int home_more_apps = 2131820609;
        public static int home_sound_list = 2131820610;
        public static int info_set_alarm = 2131820612;
        public static int info_set_notification = 2131820613;
        public static int info_set_ringtone = 2131820614;
        public static int invalid_media_info_download_set = 2131820615;
        public static int need_permission = 2131820689;
        public static int no_app_to_share = 2131820690;
        public static int permision_message = 2131820697;
        public static int permission_msg = 2131820698;
        public static int permission_positive = 2131820700;
        public static int permission_rationale_storage = 2131820701;
        public static int permission_rationale_title = 2131820702;
        public static int permission_title = 2131820703;
        public static int permission_toast = 2131820704;
        public static int play_initial_time = 2131820705;
        public static int playback_error = 2131820706;
        public static int rate_later = 2131820707;
        public static int rate_msg = 2131820708;
        public static int rate_ok = 2131820709;
        public static int rate_title = 2131820710;
        public static int set_alarm = 2131820715;
        public static int set_contact = 2131820716;
        public static int set_notification = 2131820717;
        public static int set_ringtone = 2131820718;
        public static int set_share = 2131820719;
        public static int set_txt_set_As = 2131820720;
        public static int share_link = 2131820721;
        public static int share_text = 2131820722;
        public static int share_via_title = 2131820723;
        public static int success_contact_ring = 2131820725;
        public static int text_long = 2131820726;
        public static int text_short = 2131820727;
        public static int toolbar_privacy = 2131820729;
        public static int track_number = 2131820730;
        public static int write_setting_text = 2131820731;

        private string() {
        }
    }

    public static final class style {
        public static int ActionButton = 2131886080;
        public static int AppTheme = 2131886089;
        public static int AppTheme_AppBarOverlay = 2131886090;
        public static int AppTheme_PopupOverlay = 2131886092;
        public static int AppTheme_ToolBarTheme = 2131886093;
        public static int ButtonStyle = 2131886355;
        public static int DialogButtonStyle = 2131886360;
        public static int ListItem = 2131886364;
        public static int MyAlertDialog = 2131886384;
        public static int MyDialog = 2131886385;
        public static int TitleSize = 2131886800;

        private style() {
        }
    }

    public static final class styleable {
        public static int JcPlayerView_next_icon = 0;
        public static int JcPlayerView_next_icon_color = 1;
        public static int JcPlayerView_pause_icon = 2;
        public static int JcPlayerView_pause_icon_color = 3;
        public static int JcPlayerView_play_icon = 4;
        public static int JcPlayerView_play_icon_color = 5;
        public static int JcPlayerView_previous_icon = 6;
        public static int JcPlayerView_previous_icon_color = 7;
        public static int JcPlayerView_progress_color = 8;
        public static int JcPlayerView_random_icon = 9;
        public static int JcPlayerView_random_icon_color = 10;
        public static int JcPlayerView_repeat_icon = 11;
        public static int JcPlayerView_repeat_icon_color = 12;
        public static int JcPlayerView_repeat_one_icon = 13;
        public static int JcPlayerView_repeat_one_icon_color = 14;
        public static int JcPlayerView_seek_bar_color = 15;
        public static int JcPlayerView_show_random_button = 16;
        public static int JcPlayerView_show_repeat_button = 17;
        public static int JcPlayerView_text_audio_current_duration_color = 18;
        public static int JcPlayerView_text_audio_duration_color = 19;
        public static int JcPlayerView_text_audio_title_color = 20;
        public static int RoundKornerFrameLayout_bottom_left_corner_radius = 0;
        public static int RoundKornerFrameLayout_bottom_right_corner_radius = 1;
        public static int RoundKornerFrameLayout_corner_radius = 2;
        public static int RoundKornerFrameLayout_top_left_corner_radius = 3;
        public static int RoundKornerFrameLayout_top_right_corner_radius = 4;
        public static int RoundKornerLinearLayout_bottom_left_corner_radius = 0;
        public static int RoundKornerLinearLayout_bottom_right_corner_radius = 1;
        public static int RoundKornerLinearLayout_corner_radius = 2;
        public static int RoundKornerLinearLayout_top_left_corner_radius = 3;
        public static int RoundKornerLinearLayout_top_right_corner_radius = 4;
        public static int RoundKornerRelativeLayout_bottom_left_corner_radius = 0;
        public static int RoundKornerRelativeLayout_bottom_right_corner_radius = 1;
        public static int RoundKornerRelativeLayout_corner_radius = 2;
        public static int RoundKornerRelativeLayout_top_left_corner_radius = 3;
        public static int RoundKornerRelativeLayout_top_right_corner_radius = 4;
        public static int[] JcPlayerView = {R.attr.next_icon, R.attr.next_icon_color, R.attr.pause_icon, R.attr.pause_icon_color, R.attr.play_icon, R.attr.play_icon_color, R.attr.previous_icon, R.attr.previous_icon_color, R.attr.progress_color, R.attr.random_icon, R.attr.random_icon_color, R.attr.repeat_icon, R.attr.repeat_icon_color, R.attr.repeat_one_icon, R.attr.repeat_one_icon_color, R.attr.seek_bar_color, R.attr.show_random_button, R.attr.show_repeat_button, R.attr.text_audio_current_duration_color, R.attr.text_audio_duration_color, R.attr.text_audio_title_color};
        public static int[] RoundKornerFrameLayout = {R.attr.bottom_left_corner_radius, R.attr.bottom_right_corner_radius, R.attr.corner_radius, R.attr.top_left_corner_radius, R.attr.top_right_corner_radius};
        public static int[] RoundKornerLinearLayout = {R.attr.bottom_left_corner_radius, R.attr.bottom_right_corner_radius, R.attr.corner_radius, R.attr.top_left_corner_radius, R.attr.top_right_corner_radius};
        public static int[] RoundKornerRelativeLayout = {R.attr.bottom_left_corner_radius, R.attr.bottom_right_corner_radius, R.attr.corner_radius, R.attr.top_left_corner_radius, R.attr.top_right_corner_radius};

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132017153;

        private xml() {
        }
    }
}
