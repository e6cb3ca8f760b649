/*
 * Binds each top-level comment row of the hot comment list with the same layout, bean and flow as
 * the full list: like taps become praise requests through the shared CommentPresenter, a response
 * updates the bean's count and, while the holder still shows that bean, the row views, and the
 * change is passed to the OnCommentActionListener. Several details differ from the full list. Taps
 * are dropped inside a 500 ms window, and a dropped tap resets both the liked state and the
 * drawable. The count is shown as a raw number. The more-replies link runs through an RxBinding
 * click stream throttled to one click per second. Requests page five replies at a time, starting
 * after the replies held when the link is tapped.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ToastUtils;
import app.base.common.ui.utils.DateCheckUtils;
import com.app.base.ui.utils.FaceUtils;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.gamevideo.constant.FollowStatus;
import com.app.video.mvp.presenter.impl.CommentPresenter;
import app.video.util.HeaderUtils;
import app.video.util.TitleInfoView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVCommentReply;
import com.torvenix.gamevideo.bean.GVCommentReplys;
import com.torvenix.gamevideo.bean.GVHotOrdComments;
import com.torvenix.gamevideo.utils.GvUrlSpan;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//最热评论
public class GVCommentHotAdapter extends BaseQuickAdapter<GVHotOrdComments, GVCommentHotAdapter.MyViewHolder> implements LoadMoreModule {

    private Context context;
    CommentPresenter presenter;
    /**
     * Time of the last accepted like or unlike tap, shared by every row of this adapter, so the
     * 500 ms window spans the whole list.
     */
    private long lastClickTime;
    /**
     * Invoked directly from the praise callbacks and the reply praise listener, so it must be set
     * before any of them fire.
     */
    private OnCommentActionListener listener;

    /**
     * Empties the data list in place; the caller must notify the adapter for the list on screen to
     * change.
     */
    public void clearData() {
        List<GVHotOrdComments> data = getData();
        data.clear();
    }

    public interface OnCommentActionListener {
        void onCommentLikeChanged(int commentId, boolean isLiked, int praiseNum);
        void onReplyLikeChanged(int commentId, int replyPosition, boolean isLiked, int praiseNum);
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same gv_comments row layout as the full list; the list becomes the adapter's data.
     */
    public GVCommentHotAdapter(Context context, List<GVHotOrdComments> commentsList, CommentPresenter presenter) {
        super(R.layout.gv_comments, commentsList);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Builds a listener for one bound row, holding both the holder and its bean so late responses
     * can tell whether the row was rebound.
     */
    private OnLikeListener createLikeListener(MyViewHolder holder, GVHotOrdComments comments) {
        return new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A tap within 500 ms of the last accepted one sends nothing; it resets the
                // holder's button to unliked and restores the off drawable.
                if ((System.currentTimeMillis() - lastClickTime) < 500) {
                    holder.starButton.setLiked(false);
                    holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Map<String, String> map = HeaderUtils.getPublicParams(context);
                map.put("target_id", String.valueOf(comments.getId()));
                map.put("target_type", "1");
                // flag "1" asks for a like and flag "2" in unLiked for its removal; the other
                // parameters are the same.
                map.put("flag", "1");
                presenter.praise(map, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The count comes from the bean and is written back: praise_num 12 becomes
                        // 13 and stays so on rebind.
                        int currentCount = comments.getPraise_num() + 1;
                        comments.setPraise_num(currentCount);
                        // Skips view updates when the holder has since been rebound to a different
                        // bean.
                        if (holder.boundComment == comments) {
                            holder.starCount.setText(String.valueOf(currentCount));
                            holder.starButton.setLiked(true);
                            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                        }
                        listener.onCommentLikeChanged(comments.getId(), true, currentCount);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A null or empty message shows the fixed network-error toast instead.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.Companion.show(context, "网络连接异常");
                        } else {
                            ToastUtils.Companion.show(context, errorMsg);
                        }
                        // Reverts the button to unliked; the bean's count was not touched because
                        // it only changes on success.
                        if (holder.boundComment == comments) {
                            holder.starButton.setLiked(false);
                            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        }
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Same 500 ms window; a dropped tap restores liked state and the on drawable.
                if ((System.currentTimeMillis() - lastClickTime) < 500) {
                    holder.starButton.setLiked(true);
                    holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Map<String, String> map = HeaderUtils.getPublicParams(context);
                map.put("target_id", String.valueOf(comments.getId()));
                map.put("target_type", "1");
                map.put("flag", "2");
                presenter.praise(map, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // For example, 13 becomes 12; no lower bound is applied.
                        int currentCount = comments.getPraise_num() - 1;
                        comments.setPraise_num(currentCount);
                        if (holder.boundComment == comments) {
                            holder.starCount.setText(String.valueOf(currentCount));
                            holder.starButton.setLiked(false);
                            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        }
                        listener.onCommentLikeChanged(comments.getId(), false, currentCount);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.Companion.show(context, "网络连接异常");
                        } else {
                            ToastUtils.Companion.show(context, errorMsg);
                        }
                        if (holder.boundComment == comments) {
                            holder.starButton.setLiked(true);
                            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                        }
                    }
                });
            }
        };
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(MyViewHolder holder, final GVHotOrdComments comments) {

        // A recycled row hides the frame image and title when the comment has none, as the All
        // adapter does.
        if (comments.getHead_frame() != null && !TextUtils.isEmpty(comments.getHead_frame().getUrl())) {
            // Hides the frame and title for comments without them, so recycled rows don't keep the
            // previous comment's images.
            holder.headFrame.setVisibility(View.VISIBLE);
            Glide.with(context).load(comments.getHead_frame().getUrl()).into(holder.headFrame);
        } else {
            holder.headFrame.setVisibility(View.INVISIBLE);
        }
        if (comments.getTitle_infos() != null && comments.getTitle_infos().size() > 0) {
            holder.authorTitle.setVisibility(View.VISIBLE);
            // The TitleInfoView is given holder.authorTitle and not kept.
            new TitleInfoView("", context, comments.getTitle_infos(), holder.authorTitle);
        } else {
            holder.authorTitle.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(comments.getHead_url()).into(holder.headIcon);
        holder.userName.setText(comments.getUser_nick());
        // Plain number here, the same format the like callbacks write, so the text keeps one style
        // after a tap.
        holder.starCount.setText(String.valueOf(comments.getPraise_num()));
        if (!TextUtils.isEmpty(comments.getContent())) {
            holder.content.setLinksClickable(true);
            GvUrlSpan.setUrlText(context, holder.content, comments.getContent());
            // The content is checked as plain text for the substring "face" before FaceUtils is
            // applied.
            if (comments.getContent().contains("face")) {
                FaceUtils.setFaceText(context, comments.getContent(), holder.content);
            }
        } else {
            // Empty content clears text left in a recycled view.
            holder.content.setText("");
        }
        holder.time.setText(DateCheckUtils.formatTime(comments.getCreate_time()));
        // equals is called on the bean's praise state, so it must be non-null.
        if (comments.getIs_praise().equals(FollowStatus.STATUS_YES)) {
            holder.starButton.setLiked(true);
            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            holder.starButton.setLiked(false);
            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }
        // Null replies become an empty list so paging starts at offset 0 and a reply adapter
        // always exists.
        final List<GVCommentReply> replys = comments.getReplys() != null ? comments.getReplys() : new ArrayList<GVCommentReply>();

        GVCommentReplyAdapter replyAdapter = null;
        if (replys != null) {
            // A fresh reply adapter per bind replaces the one a recycled row held.
            replyAdapter = new GVCommentReplyAdapter(context, replys, this.presenter);
            replyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Posts the clicked reply, taken from the captured list, on the default
                    // EventBus.
                    final GVCommentReply commentReply = replys.get(position);
                    EventBus.getDefault().post(commentReply);
                }
            });
            replyAdapter.setPraiseListener(new GVCommentReplyAdapter.PraiseListener() {
                @Override
                public void onPraiseChanged(int replyPosition, boolean isLiked, int praiseNum) {
                    // Tags the reply's praise change with the parent comment's id.
                    listener.onReplyLikeChanged(comments.getId(), replyPosition, isLiked, praiseNum);
                }
            });
            LinearLayoutManager manager1 = new LinearLayoutManager(context);
            holder.replyList.setLayoutManager(manager1);
            holder.replyList.setHasFixedSize(false);
            // Keeps the inner list from scrolling on its own; its size varies as pages are
            // appended.
            holder.replyList.setNestedScrollingEnabled(false);
            // An empty reply list is GONE until a fetch adds replies.
            holder.replyList.setVisibility(replys.size() > 0 ? View.VISIBLE : View.GONE);
            holder.replyList.setAdapter(replyAdapter);
        } else {
            holder.replyList.setVisibility(View.GONE);
        }
        // Created even when there were no initial replies, so fetched pages are shown.
        final GVCommentReplyAdapter finalReplyAdapter = replyAdapter;
        // Visibility is taken from the bean on each bind; a fetch that ends paging hides the link
        // without changing the bean.
        if (comments.isReply_is_more()) {
            holder.moreReply.setVisibility(View.VISIBLE);
        } else {
            holder.moreReply.setVisibility(View.GONE);
        }
        // Must be set before the listener is installed, as the callbacks compare against it.
        holder.boundComment = comments;
        holder.starButton.setOnLikeListener(createLikeListener(holder, comments));
        // throttleFirst lets the first click in each one-second window through and drops the rest;
        // each bind subscribes anew and the returned Disposable is discarded, which the
        // CheckResult suppression on convert covers.
        RxView.clicks(holder.moreReply).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) {
                Map<String, String> map = HeaderUtils.getPublicParams(context);
                map.put("comment_id", String.valueOf(comments.getId()));
                // The offset is read when the click passes: with 5 replies held the request asks
                // for 5 replies starting at 5.
                map.put("page_start", String.valueOf(replys != null ? replys.size() : 0));
                map.put("page_max", String.valueOf(5));

                presenter.loadReplies(map, new DataCallback<GVDataObject<GVCommentReplys>>() {
                    @Override
                    public void onSuccess(GVDataObject<GVCommentReplys> data) {
                        // A response without a payload is ignored.
                        if (data.getData()==null){
                            return;
                        }
                        GVCommentReplys replys1 = data.getData();
                        // Hides the link once the server reports no more, even if this page had
                        // replies.
                        if (!replys1.isIs_more()) {
                            holder.moreReply.setVisibility(View.GONE);
                        }
                        if (replys1.getReplys() != null) {
                            if (finalReplyAdapter!=null) {
                                // Appends the page and shows the list, which was GONE if the
                                // comment had no replies at bind time.
                                finalReplyAdapter.addData(replys1.getReplys());
                                holder.replyList.setVisibility(View.VISIBLE);

                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.Companion.show(context, "网络连接异常");
                        } else {
                            ToastUtils.Companion.show(context, errorMsg);
                        }
                    }
                });

            }
        });

    }

    // module supplied by the interface's default implementation
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // BaseQuickAdapter creates its load-more module for adapters that implement
        // LoadMoreModule; this only passes the call on.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Looks up the row views once; boundComment marks the bean the row currently shows.
     */
    public class MyViewHolder extends BaseViewHolder {
        public ImageView headFrame;
        public CircleImageView headIcon;
        public TextView userName;
        public TextView starCount;
        public TextView content;
        public TextView time;
        public TextView moreReply;
        public LikeButton starButton;
        public RecyclerView replyList;
        public LinearLayout authorTitle;
        /**
         * Set in convert and compared by reference in praise callbacks.
         */
        private GVHotOrdComments boundComment;

        public MyViewHolder(View itemView) {
            super(itemView);
            headFrame = itemView.findViewById(R.id.gv_comment_headframe);
            headIcon = itemView.findViewById(R.id.gv_comment_headIcon);
            userName = itemView.findViewById(R.id.gv_comment_user_name);
            starCount = itemView.findViewById(R.id.gv_comment_star_count);
            content = itemView.findViewById(R.id.gv_comment_content);
            time = itemView.findViewById(R.id.gv_comment_time);
            moreReply = itemView.findViewById(R.id.gv_comment_more_reply);
            starButton = itemView.findViewById(R.id.gv_comment_star);
            replyList = itemView.findViewById(R.id.gv_comment_reply);
            authorTitle = itemView.findViewById(R.id.gv_comment_author_title);
        }
    }
}
