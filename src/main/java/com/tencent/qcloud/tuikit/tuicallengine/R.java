package com.tencent.qcloud.tuikit.tuicallengine;

public final class R {

    public static final class string {
        public static final int app_name = 0x7f11016d;
        public static final int tuicallengine_title_have_a_call_invitation = 0x7f110b7d;

        private string() {
        }
    }

    private R() {
    }
}
