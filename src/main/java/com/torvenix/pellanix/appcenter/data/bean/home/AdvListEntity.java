package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** The adverts shown between the entries of an endless list. */
public class AdvListEntity {
    private List<BmHomeAppInfoEntity> advList;

    public List<BmHomeAppInfoEntity> getAdvList() {
        return advList;
    }

    public void setAdvList(List<BmHomeAppInfoEntity> advList) {
        this.advList = advList;
    }
}
