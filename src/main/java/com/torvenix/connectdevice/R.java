package com.torvenix.connectdevice;

public final class R {
    public static final class drawable {
        public static final int bm_autoclick_seek_thumb = 2131230995;
    }
}
