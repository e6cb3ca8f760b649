package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** A game (app) attached to a post: id, name, icon and its state. */
public class ForumApp implements Serializable {
    public String id;
    public String app_id;
    public String name;
    public String b_img_url;
    public int status;
    public String width;
    public String height;
}
