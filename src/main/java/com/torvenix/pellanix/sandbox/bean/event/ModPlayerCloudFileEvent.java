package com.torvenix.pellanix.sandbox.bean.event;

import java.util.List;
import com.gf.p.bean.CloudArchiveShareVosBean;

/**
 * Other players' shared saves for the in-game float window (status 1 success, -1 failure) and their total.
 */
public class ModPlayerCloudFileEvent {
    public int status;
    public String msg;
    public List<CloudArchiveShareVosBean> list;
    public int sum;

    public ModPlayerCloudFileEvent() {
    }

    public ModPlayerCloudFileEvent(int status, String msg, List<CloudArchiveShareVosBean> list, int sum) {
        this.status = status;
        this.msg = msg;
        this.list = list;
        this.sum = sum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CloudArchiveShareVosBean> getList() {
        return list;
    }

    public void setList(List<CloudArchiveShareVosBean> list) {
        this.list = list;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
