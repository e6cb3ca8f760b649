package com.torvenix.pellanix.sandbox.bean.event;

import java.util.List;
import com.gf.p.bean.MyCloudFileEntity;

/**
 * The user's own cloud saves for the in-game float window (status 1 success, -1 failure).
 */
public class ModMyCloudFileEvent {
    public int status;
    public String msg;
    public List<MyCloudFileEntity> list;

    public ModMyCloudFileEvent() {
    }

    public ModMyCloudFileEvent(int status, String msg, List<MyCloudFileEntity> list) {
        this.status = status;
        this.msg = msg;
        this.list = list;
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

    public List<MyCloudFileEntity> getList() {
        return list;
    }

    public void setList(List<MyCloudFileEntity> list) {
        this.list = list;
    }
}
