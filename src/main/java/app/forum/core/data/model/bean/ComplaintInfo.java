package app.forum.core.data.model.bean;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.ForumImage;

import java.util.ArrayList;

/** The complaint page of a post (flag 0), a reply (1) or a comment (2): its author, text, first pictures and the reasons. */
public class ComplaintInfo extends MsgInfo {
    public Data data;

    public static class Data {
        public String userId;
        public String nickname;
        public String headUrl;
        public String postContent;
        public String commentContent;
        public String replyContent;
        public ArrayList<ForumImage> imgList;
        public ArrayList<ComplaintReason> reasonList;
    }
}
