/*
 * Describes an ad page: its id, code and name, the list of templates shown on it, and a String
 * field for the out-today and never-remind choice.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

public class AdvContentData {

    private int id;
    private String pageCode;
    private String pageName;
    /**
     * Stays null until setTemplates is called, so readers of getTemplates should check for null
     * before iterating.
     */
    private List<AdvTemplatesData> templates;
    private String isOutTodayAndNeverRemind;

    public int getId() {
        return id;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageName() {
        return pageName;
    }

    public String getIsOutTodayAndNeverRemind() {
        return isOutTodayAndNeverRemind;
    }

    public List<AdvTemplatesData> getTemplates() {
        return templates;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTemplates(List<AdvTemplatesData> templates) {
        this.templates = templates;
    }
}
