package com.google.vr.widgets.common;

public final class R {
    public static final class dimen {
        public static final int button_padding = 2131230802;
    }

    public static final class drawable {
        public static final int quantum_ic_arrow_back_white_24 = 2130837586;
        public static final int quantum_ic_cardboard_white_24 = 2130837589;
        public static final int quantum_ic_fullscreen_white_24 = 2130837590;
        public static final int quantum_ic_info_white_24 = 2130837591;
    }

    public static final class id {
        public static final int control_layout = 2131493046;
        public static final int fullscreen_back_button = 2131493044;
        public static final int fullscreen_button = 2131493048;
        public static final int info_button = 2131493045;
        public static final int vr_mode_button = 2131493047;
        public static final int vrwidget_inner_view = 2131492875;
    }

    public static final class layout {
        public static final int ui_view_embed = 2130968636;
    }

    public static final class style {
        public static final int ControlButton = 2131296449;
    }
}
