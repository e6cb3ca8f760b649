package app.forum.core.data.model.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

import j.d.a.d.b.a.HeadItemBean;

/** The titles: rows the user owns, allList every title there is. */
public class TitleInfoResult extends MsgInfo {
    public TitleInfoList titleInfoList;

    public static class TitleInfoList {
        public ArrayList<HeadItemBean> rows;
        public ArrayList<HeadItemBean> allList;
    }
}
