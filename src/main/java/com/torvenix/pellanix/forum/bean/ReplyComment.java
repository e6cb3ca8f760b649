package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A reply to a comment. */
public class ReplyComment implements Serializable {
    public String id;
    public String b_comment_id;
    public String reply_comments_content;
    public String user_nick;
    public String user_state;
    public String new_head_url;
    public String create_time;
    /** 1 when the signed-in user may delete the reply. */
    public String deleting_permissions;
    public FrameImage user_head_frame;
    public ArrayList<ForumImage> list_b_img;
    public ArrayList<TitleInfo> list_title_img;
}
