package com.torvenix.pellanix.appcenter.data.bean.thematic;

import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;
import java.util.List;

/** A topic, with the first games of it. */
public class TopicDetailsEntity {
    private int id;
    private String dataId;
    private String name;
    private String describe;
    private String backgroundUrl;
    private String filter;
    private List<BmAppSubInfoEntity> subList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public List<BmAppSubInfoEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<BmAppSubInfoEntity> subList) {
        this.subList = subList;
    }
}
