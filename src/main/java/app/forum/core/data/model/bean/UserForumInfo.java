package app.forum.core.data.model.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.ForumUser;

/** The signed-in user's forum profile: avatar, avatar frame and titles. */
public class UserForumInfo extends MsgInfo {
    public ForumUser user;
}
