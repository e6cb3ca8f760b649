package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

/** The board information page: the board and its moderators. */
public class BoardInfosBean extends MsgInfo {
    public DataEntity data;

    public static class DataEntity {
        public String id;
        public String forum_name;
        public String head_img_url;
        public String forum_introduction;
        public String forum_all_speak_num;
        public ArrayList<ListModeratorEntity> list_moderator;

        public static class ListModeratorEntity {
            public long syvimex_user_id;
            public String user_nick;
            public String new_head_url;
            public String post_num;
            public FrameImage user_head_frame;
            public ArrayList<TitleInfo> list_title_img;
        }
    }
}
