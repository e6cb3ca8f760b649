package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import java.util.List;

/** A game tag of the filters, with the sort rules it offers. */
public class GameClassifyEntity {
    private long id;
    private String name;
    private Boolean flag = false;
    private List<TagListEntity> rules;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public List<TagListEntity> getRules() {
        return rules;
    }

    public void setRules(List<TagListEntity> rules) {
        this.rules = rules;
    }
}
