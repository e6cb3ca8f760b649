package com.torvenix.virutalbox_floating.bean;

import java.util.Objects;

/**
 * One recorded script (key recording) of the running game, as listed in the float window.
 */
public class ScriptList {
    private long id;
    private String name;
    private String url;
    private String planContent;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScriptList)) return false;
        return id == ((ScriptList) o).id && Objects.equals(name, ((ScriptList) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
