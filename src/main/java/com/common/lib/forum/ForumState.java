package com.common.lib.forum;

/** The forum state the board pages share. */
public final class ForumState {

    private ForumState() {
    }

    /** True while the signed-in user may moderate the board shown. */
    public static boolean auditEnabled;
}
