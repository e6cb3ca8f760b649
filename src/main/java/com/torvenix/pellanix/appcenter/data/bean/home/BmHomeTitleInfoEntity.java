package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** The title row of a template. */
public class BmHomeTitleInfoEntity implements java.io.Serializable {
    private String titleBelong;
    private List<BmHomeAppInfoEntity> data;

    public String getTitleBelong() {
        return titleBelong;
    }

    public void setTitleBelong(String titleBelong) {
        this.titleBelong = titleBelong;
    }

    public List<BmHomeAppInfoEntity> getData() {
        return data;
    }

    public void setData(List<BmHomeAppInfoEntity> data) {
        this.data = data;
    }
}
