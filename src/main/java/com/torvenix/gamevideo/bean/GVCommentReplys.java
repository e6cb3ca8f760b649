package com.torvenix.gamevideo.bean;

import java.util.List;

/** A page of replies to one comment and whether more follow. */
public class GVCommentReplys {
    private boolean is_more;
    private List<GVCommentReply> replys;

    public boolean isIs_more() {
        return is_more;
    }

    public List<GVCommentReply> getReplys() {
        return replys;
    }
}
