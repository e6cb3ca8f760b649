package com.app.video.mvp.presenter.impl;

import com.torvenix.gamevideo.bean.GVCommentReplys;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/** What a comment row asks for: a like or unlike, and the next page of a comment's replies. */
public interface CommentPresenter {

    /** target_id, target_type (1 comment, 2 reply), flag (1 like, 2 unlike). */
    void praise(Map<String, String> params, DataCallback<GVDataObject> callback);

    /** comment_id, page_start, page_max. */
    void loadReplies(Map<String, String> params, DataCallback<GVDataObject<GVCommentReplys>> callback);
}
