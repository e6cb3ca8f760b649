package com.torvenix.pellanix.appcenter.data.bean.homepage;

import java.util.List;

/** A tabbed layout page: its templates, each with the tabs it shows. */
public class BmIndicatorEntity {
    private String pageCode;
    private String pageName;
    private List<Template> templates;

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

    public List<Template> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public static class Template {
        private String code;
        private int orderStyle;
        private int dataId;
        private String filterRule;
        private List<BmIndicatorChildEntity> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getOrderStyle() {
            return orderStyle;
        }

        public void setOrderStyle(int orderStyle) {
            this.orderStyle = orderStyle;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getFilterRule() {
            return filterRule;
        }

        public void setFilterRule(String filterRule) {
            this.filterRule = filterRule;
        }

        public List<BmIndicatorChildEntity> getData() {
            return data;
        }

        public void setData(List<BmIndicatorChildEntity> data) {
            this.data = data;
        }
    }
}
