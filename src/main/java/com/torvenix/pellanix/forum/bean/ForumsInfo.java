package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** A board page: the board, its pinned posts, its moderators and its columns. */
public class ForumsInfo extends MsgInfo implements Serializable {
    public DataEntity data;
    /** The signed-in user's forum permissions (key to value), e.g. "4_1_<board id>_9" to moderate. */
    public HashMap<String, String> permissions;

    public static class DataEntity implements Serializable {
        public BForumInfo b_forum;
        public ArrayList<TopicInfo> list_top_post;
        public ArrayList<ForumUser> userCenterDataList;
        public ArrayList<ClassListInfo> class_list;
    }
}
