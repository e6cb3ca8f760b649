package com.app.forum.utils;

/** The forum API's answer state for success. */
public class ForumConstants {

    public static final String STATE_SUCCESS = "1";
}
