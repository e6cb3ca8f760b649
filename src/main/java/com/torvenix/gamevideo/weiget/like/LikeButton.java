package com.torvenix.gamevideo.weiget.like;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A heart that a tap turns on or off: it shows the like or the unlike drawable for its state and
 * tells its OnLikeListener of each tap.
 */
public class LikeButton extends AppCompatImageView {

    private boolean liked;
    private int likeDrawableRes;
    private int unlikeDrawableRes;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public void setLikeDrawableRes(int res) {
        likeDrawableRes = res;
        showState();
    }

    public void setUnlikeDrawableRes(int res) {
        unlikeDrawableRes = res;
        showState();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    private void showState() {
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        if (res != 0) {
            setImageResource(res);
        }
    }
}
