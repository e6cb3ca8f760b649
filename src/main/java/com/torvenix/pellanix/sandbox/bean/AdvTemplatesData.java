package com.torvenix.pellanix.sandbox.bean;

import java.util.List;

/**
 * One template of an ad page: its ads, in the order they are shown; data may be null if the
 * template had none.
 */
public class AdvTemplatesData {

    private List<BmHomePeacockData> data;

    public List<BmHomePeacockData> getData() {
        return data;
    }

    public void setData(List<BmHomePeacockData> data) {
        this.data = data;
    }
}
