package com.nd.sdp.ele.android.reader;

@SuppressWarnings({"RedundantCast", "NumericOverflow", "unused"})
public final class R {

    public R() {
    }

    public static final class layout {
        public static final int plugin_context = 2130969597;

        public static final int hy_rd_ctrl_bar = 2130969034;
        public static final int hy_rd_doc_loading = 2130969035;
        public static final int hy_rd_entry = 2130969036;
        public static final int hy_rd_full_screen = 2130969037;
        public static final int hy_rd_include_loading = 2130969040;
        public static final int hy_rd_note = 2130969041;
        public static final int hy_rd_orientation = 2130969042;
        public static final int hy_rd_player = 2130969043;
        public static final int hy_rd_quiz = 2130969044;
        public static final int hy_rd_reader_view = 2130969045;
        public static final int hy_rd_scale = 2130969046;
        public static final int hy_rd_setting = 2130969047;
        public static final int hy_rd_title_bar = 2130969048;
        public static final int hy_rd_title_bar_mini = 2130969049;

        public layout() {
        }
    }

    public static final class id {
        public static final int btn_back = 2131691082;
        public static final int btn_fit_content = 2131691079;
        public static final int btn_horizontal = 2131691075;
        public static final int btn_rotate = 2131691069;
        public static final int btn_vertical = 2131691074;
        public static final int cb_ask = 2131691078;
        public static final int cb_note = 2131691073;
        public static final int fr_ctrl = 2131691067;
        public static final int fr_entry = 2131691077;
        public static final int fr_full_screen = 2131691062;
        public static final int fr_orientation = 2131691080;
        public static final int fr_reader_menu_1 = 2131691084;
        public static final int fr_reader_menu_2 = 2131691083;
        public static final int fr_render = 2131691065;
        public static final int fr_rotate = 2131691081;
        public static final int fr_setting = 2131691066;
        public static final int fr_title_bar = 2131691068;
        public static final int iv_cover = 2131690226;
        public static final int iv_loading = 2131689793;
        public static final int iv_origin_cover = 2131691063;
        public static final int ll_loading = 2131689792;
        public static final int ll_right = 2131690484;
        public static final int reader_view = 2131691072;
        public static final int sb_document = 2131691060;
        public static final int srl_size = 2131691076;
        public static final int tv_page_number = 2131691061;
        public static final int tv_progress = 2131691064;
        public static final int tv_title = 2131690270;

        public id() {
        }
    }

    public static final class color {
        public static final int hy_rd_bg_common= 2131624471;
        public static final int hy_rd_font_loading= 2131624472;

        public static final int hy_rd_orange= 2131624473;
        public static final int hy_rd_orange_30= 2131624474;
        public static final int hy_rd_seek_bar_background_centerColor= 2131624475;
        public static final int hy_rd_seek_bar_background_endColor= 2131624476;
        public static final int hy_rd_seek_bar_background_startColor= 2131624477;
        public static final int hy_rd_seek_bar_progress_centerColor= 2131624478;
        public static final int hy_rd_seek_bar_progress_endColor= 2131624479;
        public static final int hy_rd_seek_bar_progress_startColor= 2131624480;
        public static final int hy_rd_seek_bar_secondaryProgress_centerColor= 2131624481;
        public static final int hy_rd_seek_bar_secondaryProgress_endColor= 2131624482;
        public static final int hy_rd_seek_bar_secondaryProgress_startColor= 2131624483;

        public color() {
        }
    }

    public static final class dimen{
        public static final int hy_rd_common_10dp= 2131362664;
        public static final int hy_rd_common_12dp= 2131362665;
        public static final int hy_rd_font_reload= 2131362666;
        public static final int hy_rd_font_title= 2131362667;
        public static final int hy_rd_font_toolbar= 2131362668;

        public dimen() {
        }
    }
    public static final class drawable {
        public static final int hy_rd_bg_common = 2130839389;
        public static final int hy_rd_font_selector = 2130839390;
        public static final int hy_rd_full_screen_normal = 2130839391;
        public static final int hy_rd_full_screen_pressed = 2130839392;
        public static final int hy_rd_full_screen_selector = 2130839393;
        public static final int hy_rd_gradient = 2130839394;
        public static final int hy_rd_ic_back = 2130839395;
        public static final int hy_rd_ic_close = 2130839396;
        public static final int hy_rd_ic_orientation_horizontal = 2130839399;
        public static final int hy_rd_ic_orientation_vertical = 2130839400;
        public static final int hy_rd_ic_seek_bar_thumb_normal = 2130839403;
        public static final int hy_rd_ic_seek_bar_thumb_pressed = 2130839404;
        public static final int hy_rd_loading = 2130839405;
        public static final int hy_rd_loading_frame_1 = 2130839406;
        public static final int hy_rd_loading_frame_10 = 2130839407;
        public static final int hy_rd_loading_frame_11 = 2130839408;
        public static final int hy_rd_loading_frame_12 = 2130839409;
        public static final int hy_rd_loading_frame_13 = 2130839410;
        public static final int hy_rd_loading_frame_14 = 2130839411;
        public static final int hy_rd_loading_frame_15 = 2130839412;
        public static final int hy_rd_loading_frame_16 = 2130839413;
        public static final int hy_rd_loading_frame_17 = 2130839414;
        public static final int hy_rd_loading_frame_18 = 2130839415;
        public static final int hy_rd_loading_frame_19 = 2130839416;
        public static final int hy_rd_loading_frame_2 = 2130839417;
        public static final int hy_rd_loading_frame_20 = 2130839418;
        public static final int hy_rd_loading_frame_21 = 2130839419;
        public static final int hy_rd_loading_frame_22 = 2130839420;
        public static final int hy_rd_loading_frame_23 = 2130839421;
        public static final int hy_rd_loading_frame_24 = 2130839422;
        public static final int hy_rd_loading_frame_3 = 2130839423;
        public static final int hy_rd_loading_frame_4 = 2130839424;
        public static final int hy_rd_loading_frame_5 = 2130839425;
        public static final int hy_rd_loading_frame_6 = 2130839426;
        public static final int hy_rd_loading_frame_7 = 2130839427;
        public static final int hy_rd_loading_frame_8 = 2130839428;
        public static final int hy_rd_loading_frame_9 = 2130839429;
        public static final int hy_rd_seek_bar_selector = 2130839432;
        public static final int hy_rd_shape_red_round = 2130839433;
        public static final int hy_rd_thumb_selector = 2130839434;

        public static final int hy_rd_ic_note_normal= 2130839397;
        public static final int hy_rd_ic_note_pressed= 2130839398;
        public static final int hy_rd_note_selector= 2130839430;
        public static final int hy_rd_ic_quiz_normal= 2130839401;
        public static final int hy_rd_ic_quiz_pressed= 2130839402;
        public static final int hy_rd_quiz_selector= 2130839431;

        public drawable() {
        }
    }

    public static final class string {
        public static final int hy_rd_doc_loading = 2131234559;
        public static final int hy_rd_doc_loading_failed = 2131234560;
        public static final int hy_rd_doc_loading_progress = 2131234561;
        public static final int hy_rd_page_loading = 2131234563;

        public static final int hy_rd_note= 2131234562;
        public static final int hy_rd_ask= 2131234558;

        public string() {
        }
    }

    public static final class style {
        public static final int FramePluginDefaultDialog = 2131296605;
        public static final int hy_rd_ctrl_bar = 2131296995;
        public static final int hy_rd_ctrl_bar_title = 2131296996;
        public static final int hy_rd_page_number = 2131296997;
        public static final int hy_rd_toolbar = 2131296998;
        public static final int hy_rd_toolbar_quiz = 2131297000;
        public static final int hy_rd_toolbar_note= 2131296999;

        public style() {
        }
    }
}
