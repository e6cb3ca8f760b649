package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** One tip given to a post or reply: who gave it, how many beans and the words. */
public class RewardRecordinfos implements Serializable {
    public String id;
    public String user_nick;
    public String new_head_url;
    public FrameImage user_head_frame;
    public ArrayList<TitleInfo> list_title_img;
    public int syvimex_dou_num;
    public String reward_words;
    public String create_time;
}
