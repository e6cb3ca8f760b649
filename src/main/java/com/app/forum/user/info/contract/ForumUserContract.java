package com.app.forum.user.info.contract;

import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/**
 * The forum user page: the presenter loads the user's page and follows or unfollows the user; the
 * view gets the page (null when it could not be loaded) and the follow answer (null when the
 * request failed).
 */
public interface ForumUserContract {

    interface View {
        void onUserInfoLoaded(ForumUserData data);

        void onFollowResult(GVDataObject dataObject);
    }

    interface Presenter {
        /** user_id for another user's page, channelNumber, versionNumber. */
        void getUserInfo(Map<String, String> params);

        /** by_user_id, flag (1 follow, 2 unfollow). */
        void follow(Map<String, String> params);
    }
}
