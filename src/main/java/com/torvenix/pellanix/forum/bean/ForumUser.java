package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A forum user as the board and reward pages show them. */
public class ForumUser implements Serializable {
    public String id;
    public String ba_men_id;
    public String syvimex_user_id;
    public String user_nick;
    public String new_head_url;
    public FrameImage user_head_frame;
    public ArrayList<TitleInfo> list_title_img;
}
