package com.torvenix.pellanix.appcenter.data.bean.openservice;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import java.util.List;

/** Today's open servers: the time tabs and the games. */
public class OpenServiceTodayEntity {
    private List<OpenServiceTimeEntity> openTimeVoList;
    private List<AppInfoEntity> openServiceVoList;

    public List<OpenServiceTimeEntity> getOpenTimeVoList() {
        return openTimeVoList;
    }

    public void setOpenTimeVoList(List<OpenServiceTimeEntity> openTimeVoList) {
        this.openTimeVoList = openTimeVoList;
    }

    public List<AppInfoEntity> getOpenServiceVoList() {
        return openServiceVoList;
    }

    public void setOpenServiceVoList(List<AppInfoEntity> openServiceVoList) {
        this.openServiceVoList = openServiceVoList;
    }
}
