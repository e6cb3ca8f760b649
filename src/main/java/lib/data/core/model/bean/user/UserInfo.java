package lib.data.core.model.bean.user;

import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.io.Serializable;
import java.util.ArrayList;

/** A forum user as the user search shows them. */
public class UserInfo implements Serializable {
    public String userId;
    public String nickname;
    public String headUrl;
    public FrameImage headFrame;
    public ArrayList<TitleInfo> titleList;
    public String postNum;
}
