package melrira.bbtv.biobiotv;

public final class R {
    private R() {
    }

    public static final class color {
        public static int background = 2131099677;
        public static int background_color = 2131099678;
        public static int biobiobanner_background = 2131099683;
        public static int ic_banner_background = 2131099755;
        public static int ic_launcher_background = 2131099756;
        public static int nav_background = 2131099895;
        public static int progress_color = 2131099907;
        public static int selected_background = 2131099915;
        public static int splash_background = 2131099916;
        public static int text_red = 2131099925;
        public static int text_white = 2131099926;
        public static int white = 2131099931;

        private color() {
        }
    }

    public static final class drawable {
        public static int bannerbbtv = 2131230807;
        public static int bblaradiowallaper = 2131230808;
        public static int bbtv_dm = 2131230809;
        public static int control_circle_background = 2131230818;
        public static int ic_pause = 2131230915;
        public static int ic_play = 2131230916;
        public static int ic_restart = 2131230917;
        public static int live_dot = 2131230968;
        public static int nav_item_selector = 2131230989;
        public static int player_focus_selector = 2131231004;
        public static int radio_station_card_background = 2131231005;
        public static int radio_station_selector = 2131231006;
        public static int selectable_item_background = 2131231007;
        public static int splash_logo = 2131231008;

        private drawable() {
        }
    }

    public static final class font {
        public static int muli = 2131296256;
        public static int muli_bold = 2131296257;
        public static int muli_extralight = 2131296258;
        public static int muli_font_family = 2131296259;
        public static int muli_light = 2131296260;
        public static int muli_semibold = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static int clock_text = 2131427482;
        public static int control_overlay = 2131427502;
        public static int controls_card = 2131427503;
        public static int current_program = 2131427511;
        public static int current_program_overlay = 2131427512;
        public static int current_station_name = 2131427513;
        public static int fragment_container = 2131427643;
        public static int fullscreen_player_view = 2131427646;
        public static int liveTvFragment = 2131427757;
        public static int loading_logo = 2131427758;
        public static int loading_overlay = 2131427759;
        public static int loading_progress = 2131427760;
        public static int logo_bbtv = 2131427763;
        public static int mini_player_view = 2131427806;
        public static int nav_bar = 2131427839;
        public static int nav_graph = 2131427841;
        public static int nav_live = 2131427843;
        public static int nav_menu = 2131427844;
        public static int nav_radio = 2131427845;
        public static int nav_vod = 2131427846;
        public static int next_program = 2131427856;
        public static int play_pause_button = 2131427889;
        public static int playback_controls = 2131427890;
        public static int player_container = 2131427895;
        public static int player_controls = 2131427896;
        public static int program_info = 2131427901;
        public static int programa_actual_container = 2131427902;
        public static int radio_stations_list = 2131427906;
        public static int restart_button = 2131427910;
        public static int splash_logo = 2131427970;
        public static int station_name = 2131427987;
        public static int toast_text = 2131428040;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131623964;
        public static int activity_radio = 2131623965;
        public static int activity_splash = 2131623966;
        public static int custom_player_control = 2131623968;
        public static int custom_toast = 2131623969;
        public static int exo_player_control_view = 2131623986;
        public static int fragment_live_tv = 2131623996;
        public static int item_radio_station = 2131623999;
        public static int layout_nav_bar = 2131624000;
        public static int loading_overlay = 2131624060;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bbtv_icon = 2131689472;
        public static int biobiobanner = 2131689473;
        public static int biobiobanner_foreground = 2131689474;
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689476;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;

        private string() {
        }
    }

    public static final class style {
        public static int PlayerViewStyle = 2132017443;
        public static int Theme_MelriRaTV = 2132017628;

        private style() {
        }
    }
}
