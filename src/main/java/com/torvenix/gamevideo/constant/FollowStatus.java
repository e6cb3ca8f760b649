package com.torvenix.gamevideo.constant;

/** The yes/no values the server gives for follow and like states. */
public class FollowStatus {
    public static final String STATUS_YES = "1";
    public static final String STATUS_NO = "0";
    public static final String PRAISED = "1";
}
