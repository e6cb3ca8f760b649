package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

/**
 * One template of an ad page: its code and the ads it holds, in the order they are shown.
 */
public class AdvTemplatesData {

    private String code;
    private List<BmHomePeacockData> data;

    public String getCode() {
        return code;
    }

    public List<BmHomePeacockData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<BmHomePeacockData> data) {
        this.data = data;
    }
}
