/*
 * Connects one bound row's LikeButton to the presenter. liked and unLiked each build the common
 * request parameters from HeaderUtils and add the reply id as target_id, target_type "2" and a
 * flag. They call praise on the adapter's CommentPresenter with a LikeCallback or UnlikeCallback.
 * The public fields let those callbacks reach the reply, holder and adapter they must update.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.util.Log;

import com.torvenix.gamevideo.GameVideoApplication;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import app.video.util.HeaderUtils;

import java.util.Map;

public class ReplyLikeListener implements OnLikeListener {

    /**
     * The reply whose id is sent and whose praise count the callbacks change.
     */
    public final GVCommentReply reply;
    /**
     * The row bound when this listener was created; the callbacks write the count and button state
     * into it.
     */
    public final GVCommentReplyAdapter.MyViewHolder holder;
    public final GVCommentReplyAdapter adapter;

    public ReplyLikeListener(GVCommentReplyAdapter adapter, GVCommentReply reply, GVCommentReplyAdapter.MyViewHolder helper) {
        this.adapter = adapter;
        this.reply = reply;
        this.holder = helper;
    }

    @Override
    public void liked(LikeButton likeButton) {
        Log.i(GameVideoApplication.logTag, "liked: " + reply.getId());
        // Shared request parameters from HeaderUtils, to which the praise target is added.
        Map<String, String> params = HeaderUtils.getPublicParams(adapter.getContext());
        params.put("target_id", String.valueOf(reply.getId()));
        params.put("target_type", "2");
        params.put("flag", "1"); //1是点赞,2是取消
        // The button's final state is left to LikeCallback, which sets it on success and reverts
        // it on failure.
        adapter.listener.praise(params, new LikeCallback(this));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Builds the same parameters as liked but with flag "2".
        Map<String, String> params = HeaderUtils.getPublicParams(adapter.getContext());
        params.put("target_id", String.valueOf(reply.getId()));
        params.put("target_type", "2");
        params.put("flag", "2");
        // UnlikeCallback decrements the count on success or restores the liked look on failure.
        adapter.listener.praise(params, new UnlikeCallback(this));
    }
}
