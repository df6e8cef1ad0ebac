package com.android.phototool0606;

public final class R {
    public static final class anim {
        public static final int slide_left_in=0x7f040000;
        public static final int slide_left_out=0x7f040001;
        public static final int slide_right_in=0x7f040002;
        public static final int slide_right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bright_text_dark_focused=0x7f060000;
    }
    public static final class drawable {
        public static final int backto=0x7f020000;
        public static final int bk2=0x7f020001;
        public static final int delete=0x7f020002;
        public static final int details=0x7f020003;
        public static final int focused_application_background=0x7f020004;
        public static final int grid_selector=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int intenal=0x7f020007;
        public static final int intenal_bk=0x7f020008;
        public static final int pause=0x7f020009;
        public static final int pressed_application_background=0x7f02000a;
        public static final int rotate=0x7f02000b;
        public static final int rotate2=0x7f02000c;
        public static final int rotateleft=0x7f02000d;
        public static final int rotateright=0x7f02000e;
        public static final int sdcard=0x7f02000f;
        public static final int serach=0x7f020010;
        public static final int setupfor=0x7f020011;
        public static final int start=0x7f020012;
        public static final int switchfor=0x7f020013;
        public static final int theme_bg_17=0x7f020014;
        public static final int thumb=0x7f020015;
        public static final int usbhost=0x7f020016;
        public static final int white=0x7f020017;
        public static final int black=0x7f020018;
        public static final int blue=0x7f020019;
    }
    public static final class id {
        public static final int data=0x7f07000b;
        public static final int f_title=0x7f070006;
        public static final int help_page=0x7f07000a;
        public static final int horizontalview=0x7f070003;
        public static final int icon=0x7f070007;
        public static final int image_slideShow=0x7f070005;
        public static final int layout_webnav=0x7f070002;
        public static final int myGrid=0x7f070000;
        public static final int name=0x7f070001;
        public static final int path=0x7f070008;
        public static final int picturecount=0x7f070009;
        public static final int progress_circular=0x7f07000d;
        public static final int removed=0x7f07000e;
        public static final int switcher=0x7f070004;
        public static final int temp_image=0x7f07000f;
        public static final int zoomview=0x7f07000c;
    }
    public static final class layout {
        public static final int grid=0x7f030000;
        public static final int grid_item=0x7f030001;
        public static final int horizontal_space=0x7f030002;
        public static final int horizontalview=0x7f030003;
        public static final int image_view=0x7f030004;
        public static final int imageview=0x7f030005;
        public static final int item=0x7f030006;
        public static final int item_column=0x7f030007;
        public static final int itemll=0x7f030008;
        public static final int list_item=0x7f030009;
        public static final int list_view=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int myhorizontalview=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
