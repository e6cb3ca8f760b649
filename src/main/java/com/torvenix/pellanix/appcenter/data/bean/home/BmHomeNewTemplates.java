package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** One template (module) of a layout page and its entries. */
public class BmHomeNewTemplates implements java.io.Serializable {
    private String code;
    private int orderStyle;
    private int dataId;
    private int dataSetId;
    private String statisticsType;
    private int randSort;
    private int showNum;
    private int hasEndModule;
    private BmHomeTitleInfoEntity title;
    private List<BmHomeAppInfoEntity> data;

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

    public int getDataSetId() {
        return dataSetId;
    }

    public void setDataSetId(int dataSetId) {
        this.dataSetId = dataSetId;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public int getRandSort() {
        return randSort;
    }

    public void setRandSort(int randSort) {
        this.randSort = randSort;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public int getHasEndModule() {
        return hasEndModule;
    }

    public void setHasEndModule(int hasEndModule) {
        this.hasEndModule = hasEndModule;
    }

    public BmHomeTitleInfoEntity getTitle() {
        return title;
    }

    public void setTitle(BmHomeTitleInfoEntity title) {
        this.title = title;
    }

    public List<BmHomeAppInfoEntity> getData() {
        return data;
    }

    public void setData(List<BmHomeAppInfoEntity> data) {
        this.data = data;
    }
}
