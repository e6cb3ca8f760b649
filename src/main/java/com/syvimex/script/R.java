package com.syvimex.script;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2131100044;
        public static final int emui_color_gray_10 = 2131100045;
        public static final int emui_color_gray_7 = 2131100046;
    }

    public static final class drawable {
        public static final int script_action_edit_shape = 2131232842;
        public static final int script_action_property_list_shape = 2131232843;
        public static final int script_action_shape = 2131232844;
        public static final int script_home_shape = 2131232845;
        public static final int script_ic_action_delete = 2131232846;
        public static final int script_ic_action_edit = 2131232847;
        public static final int script_ic_back = 2131232848;
        public static final int script_ic_close = 2131232849;
        public static final int script_ic_color = 2131232850;
        public static final int script_ic_float_close = 2131232851;
        public static final int script_ic_help = 2131232852;
        public static final int script_ic_number = 2131232853;
        public static final int script_ic_record = 2131232854;
        public static final int script_ic_running_pause = 2131232855;
        public static final int script_ic_running_play = 2131232856;
        public static final int script_ic_show = 2131232857;
        public static final int script_ic_spinner_down = 2131232858;
        public static final int script_ic_spinner_up = 2131232859;
        public static final int script_ic_text = 2131232860;
        public static final int script_ic_white_back = 2131232861;
        public static final int script_item_action_shape = 2131232862;
        public static final int script_jump_select = 2131232863;
        public static final int script_jump_unselect = 2131232864;
        public static final int script_play_close_shape = 2131232865;
        public static final int script_play_layout_shape = 2131232866;
        public static final int script_project_cancel_shape = 2131232867;
        public static final int script_project_create_shape = 2131232868;
        public static final int script_tip_shape = 2131232869;

        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }

        public static final int content_layout = 2131296990;
        public static final int divider = 2131297098;
        public static final int enable_service_text = 2131297152;
        public static final int layout_content = 2131298741;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131492968;
        public static final int script_dialog_action = 2131494139;
        public static final int script_dialog_action_edit = 2131494140;
        public static final int script_dialog_jump = 2131494141;
        public static final int script_dialog_project = 2131494142;
        public static final int script_dialog_project_list = 2131494143;
        public static final int script_dialog_project_setting = 2131494144;
        public static final int script_dialog_property_edit = 2131494145;
        public static final int script_dialog_tip = 2131494146;
        public static final int script_home = 2131494147;
        public static final int script_item_action = 2131494148;
        public static final int script_item_jump = 2131494149;
        public static final int script_item_project_list = 2131494150;
        public static final int script_item_property = 2131494151;
        public static final int script_record_confirm = 2131494152;
        public static final int script_record_mask = 2131494153;

        private layout() {
        }
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820664;
        public static final int common_huawei_services_unknown_issue = 2131820967;
        public static final int hms_apk_not_installed_hints = 2131821242;
        public static final int hms_bindfaildlg_message = 2131821243;
        public static final int hms_bindfaildlg_title = 2131821244;
        public static final int hms_confirm = 2131821245;
        public static final int hms_is_spoof = 2131821246;
        public static final int hms_spoof_hints = 2131821247;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Translucent = 2131886318;
    }
}
