/*
 * Handles the result of a like request started by ReplyLikeListener.liked. On success it
 * increments the reply's praise count, shows the new count, sets the row's button to liked and
 * reports to the adapter's praiseListener. On failure it toasts the server message, or a fixed
 * network text when the message is empty, and puts the button back to unliked.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.text.TextUtils;

import com.torvenix.pellanix.gamevideo.R;

import app.common.ToastUtils;
import com.torvenix.gamevideo.callback.DataCallback;

public class LikeCallback implements DataCallback {

    /**
     * Source of the reply, holder and adapter that both callbacks update.
     */
    private final ReplyLikeListener listener;

    public LikeCallback(ReplyLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object object) {
        // The count is changed only after the server accepts, e.g. 7 becomes 8.
        listener.reply.setPraise_num(listener.reply.getPraise_num() + 1);
        listener.holder.starCountText.setText(String.valueOf(listener.reply.getPraise_num()));
        listener.holder.likeButton.setLiked(true);
        listener.holder.likeButton.setLikeDrawableRes(R.drawable.ic_heart);
        // Reports the new state to the adapter's listener, which must already be set.
        listener.adapter.praiseListener.onPraiseChanged(listener.reply.getId(), true,  listener.reply.getPraise_num());
    }

    @Override
    public void onFailure(String object) {
        if (TextUtils.isEmpty(object)) {
            ToastUtils.INSTANCE.show(listener.adapter.getContext(), "网络连接异常");
        } else {
            ToastUtils.INSTANCE.show(listener.adapter.getContext(), object);
        }
        // Restores the unliked look, since the request to like failed.
        listener.holder.likeButton.setLiked(false);
        listener.holder.likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
    }
}
