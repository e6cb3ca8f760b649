package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A reply to a post (a comment), with its pictures and games. */
public class Comment implements Serializable {
    public String id;
    public String b_post_id;
    public String comment_user_content;
    public String user_nick;
    public String new_head_url;
    public String create_time;
    public ArrayList<ForumImage> list_b_img;
    public ArrayList<ForumApp> list_b_app;
}
