package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** A layout page: its templates, pageSize templates a page. */
public class DataHomeContentBean {
    private String pageCode;
    private String pageName;
    private int pageSize;
    private List<BmHomeNewTemplates> templates;

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BmHomeNewTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<BmHomeNewTemplates> templates) {
        this.templates = templates;
    }
}
