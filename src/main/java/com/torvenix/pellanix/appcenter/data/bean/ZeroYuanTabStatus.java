package com.torvenix.pellanix.appcenter.data.bean;

import java.util.List;

/** The tabs of the 0-yuan / 1-yuan zone. */
public class ZeroYuanTabStatus {
    private int showOrHide;
    private List<DataListBean> dataList;

    public int getShowOrHide() {
        return showOrHide;
    }

    public void setShowOrHide(int showOrHide) {
        this.showOrHide = showOrHide;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int id;
        private String name;
        private String style;
        private int[] featurePropertyIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public int[] getFeaturePropertyIds() {
            return featurePropertyIds;
        }

        public void setFeaturePropertyIds(int[] featurePropertyIds) {
            this.featurePropertyIds = featurePropertyIds;
        }
    }
}
