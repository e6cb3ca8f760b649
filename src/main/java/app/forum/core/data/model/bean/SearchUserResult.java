package app.forum.core.data.model.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import java.util.ArrayList;

/** The users found by the forum search (content.list). */
public class SearchUserResult extends MsgInfo {
    public Content content;

    public static class Content {
        public ArrayList<SearchUserInfo> list;
        public int total;
    }
}
