package app.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/**
 * A user's short-video page: the presenter loads the user and follows or unfollows them; the view
 * gets the user and the follow answer (null when a request failed).
 */
public interface PlayerHomeContract {

    interface HomeView {
        void onUserInfoLoaded(GVUserBean userBean);

        void onFollowResult(GVDataObject dataObject);
    }

    interface Presenter {
        /** user_id. */
        void getUserInfo(Map<String, String> params);

        /** by_user_id, flag (1 follow, 2 unfollow). */
        void follow(Map<String, String> params);
    }
}
