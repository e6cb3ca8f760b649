package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

/** A page of posts: size entries in data, of total_size in all. */
public class TopicListInfo extends MsgInfo {
    public ArrayList<TopicInfo> data;
    public int size;
    public int total_size;
}
