package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** An item waiting for moderation: a post (type 1), a reply to a post (2) or a comment (3). */
public class AuditInfo implements Serializable {
    public String id;
    public String b_comment_id;
    public String b_forum_id;
    public String type;
    public String post_name;
    public String content;
    public String user_nick;
    public String new_head_url;
    public String create_time;
    public String audit_state;
}
