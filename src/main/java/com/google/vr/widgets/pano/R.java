package com.google.vr.widgets.pano;

public final class R {
    public static final class color {
        public static final int alignment_marker_color = 2131427334;
        public static final int white_transparent = 2131427402;
    }

    public static final class dimen {
        public static final int alignment_marker_margin = 2131230799;
        public static final int alignment_marker_thickness = 2131230800;
        public static final int button_padding = 2131230802;
        public static final int transition_bottom_bar_height = 2131230745;
    }

    public static final class drawable {
        public static final int ic_settings_48dp = 2130837584;
        public static final int quantum_ic_arrow_back_white_24 = 2130837586;
        public static final int quantum_ic_arrow_downward_white_24 = 2130837587;
        public static final int quantum_ic_arrow_upward_white_24 = 2130837588;
        public static final int quantum_ic_cardboard_white_24 = 2130837589;
        public static final int quantum_ic_fullscreen_white_24 = 2130837590;
        public static final int quantum_ic_info_white_24 = 2130837591;
        public static final int quantum_ic_settings_white_24 = 2130837592;
        public static final int rippleable = 2130837593;
        public static final int transition = 2130837598;
    }

    public static final class id {
        public static final int back_button = 2131493033;
        public static final int control_layout = 2131493046;
        public static final int divider = 2131493039;
        public static final int fullscreen_back_button = 2131493044;
        public static final int fullscreen_button = 2131493048;
        public static final int info_button = 2131493045;
        public static final int transition_bottom_frame = 2131493037;
        public static final int transition_frame = 2131493032;
        public static final int transition_icon = 2131493035;
        public static final int transition_question_text = 2131493038;
        public static final int transition_switch_action = 2131493040;
        public static final int transition_text = 2131493036;
        public static final int transition_top_frame = 2131493034;
        public static final int ui_alignment_marker = 2131493042;
        public static final int ui_back_button = 2131493041;
        public static final int ui_settings_icon = 2131493043;
        public static final int vr_mode_button = 2131493047;
        public static final int vrwidget_inner_view = 2131492875;
    }

    public static final class layout {
        public static final int back_button = 2130968606;
        public static final int transition_view = 2130968633;
        public static final int ui_layer = 2130968634;
        public static final int ui_layer_with_portrait_support = 2130968635;
        public static final int ui_view_embed = 2130968636;
    }

    public static final class string {
        public static final int back_button_content_description = 2131099668;
        public static final int cancel_button = 2131099669;
        public static final int dialog_message_no_cardboard = 2131099670;
        public static final int dialog_message_setup = 2131099671;
        public static final int dialog_title = 2131099672;
        public static final int dialog_title_warning = 2131099673;
        public static final int dialog_vr_core_not_enabled = 2131099674;
        public static final int dialog_vr_core_not_installed = 2131099675;
        public static final int go_to_playstore_button = 2131099676;
        public static final int go_to_vr_listeners_settings_button = 2131099677;
        public static final int gvr_vr_mode_component = 2131099722;
        public static final int no_browser_text = 2131099678;
        public static final int place_your_phone_into_cardboard = 2131099679;
        public static final int place_your_viewer_into_viewer_format = 2131099680;
        public static final int settings_button_content_description = 2131099681;
        public static final int setup_button = 2131099682;
        public static final int switch_viewer_action = 2131099683;
        public static final int switch_viewer_prompt = 2131099684;
    }

    public static final class style {
        public static final int CardboardDialogTheme = 2131296380;
        public static final int ControlButton = 2131296449;
        public static final int UiButton = 2131296529;
    }
}
