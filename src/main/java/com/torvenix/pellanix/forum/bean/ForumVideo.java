package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A video in a post: its URL, cover image and name. */
public class ForumVideo implements Serializable {
    public String id;
    public String b_video_url;
    public String b_img_url;
    public String b_video_name;
    public String b_foreign_id;
}
