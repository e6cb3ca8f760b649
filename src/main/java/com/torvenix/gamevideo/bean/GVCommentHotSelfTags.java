package com.torvenix.gamevideo.bean;

import java.util.List;

/** A video's tags for the tag editor: the hot ones, the ones users gave it, the user's own. */
public class GVCommentHotSelfTags {
    private List<HotTags> hot_tags;
    private List<UserTags> user_tags;
    private List<CommonlyTags> commonly_tags;

    public List<HotTags> getHot_tags() {
        return hot_tags;
    }

    public List<UserTags> getUser_tags() {
        return user_tags;
    }

    public List<CommonlyTags> getCommonly_tags() {
        return commonly_tags;
    }
}
