package app.core.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.pellanix.forum.base.BmBaseForumActivity;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

/**
 * The base of the forum user page (the forum base: layoutId, initView, getClassName), and the
 * contract of the follow lists (fans, and the users followed): the presenter loads a page and follows
 * or unfollows a user; the view gets the page (null when the request failed) and the follow answer.
 */
public abstract class AppOpenHelper extends BmBaseForumActivity {

    public interface FansView {
        void onFansLoaded(List<GVFansBean> fans);

        void onFollowResult(GVDataObject data);
    }

    public interface FansPresenter {
        /** state (0 fans, 1 followed), page_start, page_max, and user_id for another user's list. */
        void getFansList(Map<String, String> params);

        /** by_user_id, flag (1 follow, 2 unfollow). */
        void followUser(Map<String, String> params);
    }
}
