package com.torvenix.pellanix.forum.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

/** A moderation answer: a page of items waiting (data) and the waiting counts per kind. */
public class AuditBean extends MsgInfo {
    public ArrayList<AuditInfo> data;
    public int postNum;
    public int commentNum;
    public int replyCommentNum;
}
