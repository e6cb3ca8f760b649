package com.torvenix.gamevideo.bean;

import java.util.List;

/** A page of the short-video revenue: the total beans earned and the page's entries. */
public class GVShortVideoReturnBean {
    private String all_dou_num;
    private List<GVShortVideoReturnItem> list;

    public String getAll_dou_num() {
        return all_dou_num;
    }

    public List<GVShortVideoReturnItem> getList() {
        return list;
    }
}
