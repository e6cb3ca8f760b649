package app.forum.core.data.model.entity;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import java.util.ArrayList;

/** A page of the tips given to a post or reply. */
public class CommentEventData extends MsgInfo {
    public ArrayList<RewardRecordinfos> records;
}
