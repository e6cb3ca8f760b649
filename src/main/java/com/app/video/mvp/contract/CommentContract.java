package com.app.video.mvp.contract;

import com.app.video.mvp.presenter.impl.CommentPresenter;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

/**
 * A video's comments: the presenter loads them page by page and posts comments and replies; the
 * view gets each page (null when a load failed).
 */
public interface CommentContract {

    interface CommentView {
        void setupAdapters();

        void showComments(GVHomeCommentsBean commentsBean);
    }

    interface Presenter extends CommentPresenter {
        void loadComments(String videoId, int pageStart, int pageMax);

        void publishComment(String videoId, String content, String userIds, String deviceId, DataCallback<GVDataObject> callback);

        void replyComment(String commentId, String content, String byUserId, String userIds, String deviceId,
                          DataCallback<GVDataObject> callback);
    }
}
