package core.app.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/**
 * A video's detail page: the presenter loads the video, sends a comment, likes it and follows its author,
 * and reports a game download and the seconds watched; the view gets the video and the comment's answer
 * (null when the request failed).
 */
public interface VideoDetailContract {

    interface View2 {
        void showVideoDetails(GVVideoDetailsBean videoDetails);

        void onCommentSubmitted(GVDataObject dataObject);
    }

    interface Presenter {
        /** video_id. */
        void getVideoDetails(Map<String, String> params);

        /** video_id, content. */
        void sendComment(Map<String, String> params);

        /** video_id, flag (1 like, 2 unlike). */
        void like(Map<String, String> params, DataCallback callback);

        /** by_user_id, flag (1 follow, 2 unfollow). */
        void follow(Map<String, String> params, DataCallback callback);

        void reportDownload(long userId, int videoId, String appId);

        void reportPlayDuration(int videoId, long seconds);
    }
}
