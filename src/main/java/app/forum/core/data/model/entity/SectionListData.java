package app.forum.core.data.model.entity;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.util.ArrayList;

/** The boards of an aggregate, shown spanCount to a row. */
public class SectionListData extends MsgInfo {
    public int spanCount = 1;
    public ArrayList<BForumInfo> sections;
}
