package com.torvenix.gamevideo.weiget.caijian;

/** Limits of the videos that can be released. */
public class FinalConstants {
    /** The largest video, in MB. */
    public static final int VIDEOSIZE = 100;
}
