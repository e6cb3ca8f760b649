/*
 * Binds comment replies into rows of the gv_comments_replys layout: avatar and optional head
 * frame, both nicknames, praise count, linkified or face-rendered content, formatted time and a
 * like button. Each bind gives the like button a new ReplyLikeListener holding this adapter, the
 * reply and the holder. It sends praise requests through the CommentPresenter in listener. Its
 * LikeCallback or UnlikeCallback then update the reply's count and the row's views and report to
 * praiseListener. Row taps post the reply on the default EventBus, throttled to one per two
 * seconds, and LoadMoreModule gives the adapter the base library's load-more support.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.utils.GvUrlSpan;
import com.torvenix.gamevideo.weiget.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import com.app.base.ui.utils.FaceUtils;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;
import com.torvenix.gamevideo.constant.FollowStatus;
import com.app.video.mvp.presenter.impl.CommentPresenter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class GVCommentReplyAdapter extends BaseQuickAdapter<GVCommentReply, GVCommentReplyAdapter.MyViewHolder> implements LoadMoreModule {

    /**
     * Presenter that ReplyLikeListener calls praise on; set only in the constructor and read
     * directly by that listener.
     */
    public CommentPresenter listener;
    /**
     * Notified by LikeCallback and UnlikeCallback after a successful change; they call it without
     * a null check, so it must be set through setPraiseListener before any like request can
     * complete.
     */
    public PraiseListener praiseListener;

    /**
     * Each row inflates gv_comments_replys; the data list is handed to the base adapter, which
     * owns it from here.
     */
    public GVCommentReplyAdapter(Context context, List<GVCommentReply> data, CommentPresenter listener) {
        super(R.layout.gv_comments_replys,data);
        this.listener = listener;
    }

    /**
     * The Disposable returned by subscribe below is not kept, and this annotation silences the
     * lint check for that.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert( GVCommentReplyAdapter.MyViewHolder helper,  GVCommentReply reply) {
        // The head frame is loaded only when a non-empty URL exists. Otherwise the view is
        // cleared.
        if (reply.getHead_frame() != null && !TextUtils.isEmpty(reply.getHead_frame().getUrl())) {
            Glide.with(getContext()).load(reply.getHead_frame().getUrl()).into(helper.headFrame);
        } else {
            // Rows are recycled, so without clearing, a frame loaded for an earlier reply would
            // stay visible on a reply that has none.
            Glide.with(getContext()).clear(helper.headFrame);
        }
        Glide.with(getContext()).load(reply.getHead_url()).into(helper.headIcon);
        helper.nameText.setText(reply.getUser_nick());
        helper.byNameText.setText(reply.getBy_user_nick());
        // Shows the raw count; LikeCallback and UnlikeCallback later rewrite this same view with
        // the updated number.
        helper.starCountText.setText(String.valueOf(reply.getPraise_num()));
        // GvUrlSpan sets the text first; FaceUtils then sets it again when "face" appears, so the
        // face rendering is what ends up shown. Empty content clears the text.
        if (!TextUtils.isEmpty(reply.getContent())) {
            helper.contentText.setLinksClickable(true);
            GvUrlSpan.setUrlText(getContext(), helper.contentText, reply.getContent());

            if (reply.getContent().contains("face")) {
                FaceUtils.setFaceText(getContext(), reply.getContent(), helper.contentText);
            }

        } else {
            // Needed because a recycled row would otherwise keep the previous reply's content.
            helper.contentText.setText("");
        }

        helper.timeText.setText(TimeCheckHelper.formatTime(reply.getCreate_time()));

        // Only an exact match with FollowStatus.PRAISED counts as liked; any other value shows the
        // unliked heart.
        if (reply.getIs_praise().equals(FollowStatus.PRAISED)) {//赞过
            helper.likeButton.setLiked(true);
            helper.likeButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            helper.likeButton.setLiked(false);
            helper.likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }
        // A fresh listener per bind captures this reply and holder, so the request callbacks
        // update the row as it was bound when the button was pressed.
        helper.likeButton.setOnLikeListener(new ReplyLikeListener(this, reply, helper));

        // throttleFirst passes the first tap and drops further taps for two seconds, e.g. taps at
        // 0 s, 1 s and 2.5 s deliver events at 0 s and 2.5 s.
        RxView.clicks(helper.itemLayout).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Posts the GVCommentReply object itself, so EventBus subscribers
                        // registered for that type receive it.
                        EventBus.getDefault().post(reply);
                    }
                });
    }

    /**
     * Looks up each child view once by id so convert can set them without repeated findViewById
     * calls.
     */
    public class MyViewHolder extends BaseViewHolder {
        public ImageView headFrame;
        public CircleImageView headIcon;
        public TextView nameText;
        public TextView starCountText;
        public LikeButton likeButton;
        public TextView byNameText;
        public TextView timeText;
        public TextView contentText;
        public RelativeLayout itemLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            headFrame = (ImageView) itemView.findViewById(R.id.gv_comment_reply_headframe);
            headIcon = (CircleImageView) itemView.findViewById(R.id.gv_comment_reply_headIcon);
            nameText = (TextView) itemView.findViewById(R.id.gv_comment_reply_user_name);
            byNameText = (TextView) itemView.findViewById(R.id.gv_comment_reply_user_name_by_name);
            starCountText = (TextView) itemView.findViewById(R.id.gv_comment_reply_star_count);
            contentText = (TextView) itemView.findViewById(R.id.gv_comment_reply_content);
            timeText = (TextView) itemView.findViewById(R.id.gv_comment_reply_time);
            likeButton = (LikeButton) itemView.findViewById(R.id.gv_comment_reply_star);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.gv_comments_replys_item);
        }
    }

    public interface PraiseListener {
        /**
         * Receives the reply id, the new praise state and the praise count after the change.
         */
        void onPraiseChanged(int replyId, boolean praise, int total);
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Hands this adapter and the given one to LoadMoreModule's own addLoadMoreModule and returns
     * its result unchanged.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
