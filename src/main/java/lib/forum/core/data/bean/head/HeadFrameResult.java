package lib.forum.core.data.bean.head;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

import j.d.a.d.b.a.HeadItemBean;

/** The avatar frames: those the user owns and those on offer. */
public class HeadFrameResult extends MsgInfo {
    public DataEntity data;

    public static class DataEntity {
        public ArrayList<HeadItemBean> ownList;
        public ArrayList<HeadItemBean> newList;
    }
}
