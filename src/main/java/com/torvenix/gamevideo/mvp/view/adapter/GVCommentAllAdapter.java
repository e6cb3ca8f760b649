/*
 * Binds each top-level comment row of the full comment list: avatar frame, title badges, user,
 * praise count, content with links and faces, time, like button and a nested list of replies.
 * Likes go through createLikeListener, which sends a praise request through the shared
 * CommentPresenter. On success it updates the comment bean's count, refreshes the row's views only
 * while the row still shows that comment, and then reports to the OnCommentActionListener. The
 * more-replies link requests up to five replies, starting after those held at click time, and
 * appends them to the reply adapter made in convert. setListener has to be called before any
 * praise succeeds, because the callbacks call the listener directly.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ToastUtils;
import app.base.common.ui.utils.DateCheckUtils;
import com.app.base.ui.utils.FaceUtils;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.gamevideo.constant.FollowStatus;
import com.app.video.mvp.presenter.impl.CommentPresenter;
import app.video.util.HeaderUtils;
import app.utils.ScreenUtils;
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

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//全部评论
public class GVCommentAllAdapter extends BaseQuickAdapter<GVHotOrdComments, GVCommentAllAdapter.MyViewHolder> implements LoadMoreModule {

    private Context context;
    /**
     * Time of the last accepted like or unlike tap; one field serves every row, so a tap on one
     * row within 200 ms of an accepted tap on another row is also dropped.
     */
    private long lastClickTime;
    /**
     * Sends both the praise requests and the reply-page requests; results come back through
     * DataCallback on the callbacks built in this adapter.
     */
    CommentPresenter presenter;
    /**
     * Receives like changes for comments and for replies so the owner can mirror them; it is
     * invoked without a null check, so it must be set before any praise succeeds.
     */
    private OnCommentActionListener listener;

    /**
     * Callbacks carry the comment's getId(), the new liked state and the count after the change;
     * for replies, replyPosition is the position reported by GVCommentReplyAdapter.
     */
    public interface OnCommentActionListener {
        void onCommentLikeChanged(int commentId, boolean isLiked, int praiseNum);
        void onReplyLikeChanged(int commentId, int replyPosition, boolean isLiked, int praiseNum);
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is handed to BaseQuickAdapter as its data, and every row inflates gv_comments;
     * context is used for Glide, toasts and request headers.
     */
    public GVCommentAllAdapter(Context context, List<GVHotOrdComments> commentsList, CommentPresenter presenter) {
        super(R.layout.gv_comments, commentsList);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Captures both the holder and the comment bean, so a response that arrives after the holder
     * was recycled still updates the bean but leaves views alone unless holder.boundComment is
     * still that same bean.
     */
    private OnLikeListener createLikeListener(MyViewHolder holder, GVHotOrdComments comments){
        return new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Taps closer than 200 ms to the last accepted tap are dropped with no request,
                // and the button is put back to the state it had before the tap.
                if ((System.currentTimeMillis() - lastClickTime) < 200) {
                    likeButton.setLiked(false);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Map<String, String> map = HeaderUtils.getPublicParams(context);
                map.put("target_id", String.valueOf(comments.getId()));
                // The like and unlike requests differ only in flag, "1" here and "2" in unLiked;
                // target_id is the comment id.
                map.put("target_type", "1");
                map.put("flag", "1");
                presenter.praise(map, new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The new count is derived from the bean, not the text view, and stored
                        // back: praise_num 7 becomes 8, so a later rebind also shows 8.
                        int currentCount = comments.getPraise_num() + 1;
                        comments.setPraise_num(currentCount);
                        // This is a reference comparison; if the holder now shows another comment,
                        // only the bean and the listener see the change.
                        if (holder.boundComment == comments) {
                            holder.starCount.setText(String.valueOf(currentCount));
                            holder.starButton.setLiked(true);
                            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                        }
                        listener.onCommentLikeChanged(comments.getId(), true, currentCount);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A null or empty message falls back to a fixed network-error toast;
                        // otherwise the server's message is shown.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.Companion.show(context, "网络连接异常");
                        } else {
                            ToastUtils.Companion.show(context, errorMsg);
                        }
                        // The button goes back to unliked while the bean's count stays as it was,
                        // since it was only changed on success.
                        if (holder.boundComment == comments) {
                            holder.starButton.setLiked(false);
                            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        }
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Same 200 ms window as liked; here the dropped tap puts the button back to liked.
                if ((System.currentTimeMillis() - lastClickTime) < 200) {
                    likeButton.setLiked(true);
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
                        // For example, 8 becomes 7; no lower bound is applied to the count.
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

    /**
     * Empties the adapter's data list in place; nothing is notified here, so the screen only
     * reflects it once the caller notifies or reloads the adapter.
     */
    public void clearData() {
        List<GVHotOrdComments> data = getData();
        data.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(MyViewHolder holder, final GVHotOrdComments comments) {

        // The frame is shown only when a frame object with a non-empty URL exists; INVISIBLE keeps
        // its space in the layout, and the else branch also hides a frame left by a recycled row.
        if (comments.getHead_frame() != null && !TextUtils.isEmpty(comments.getHead_frame().getUrl())) {
            Glide.with(context).load(comments.getHead_frame().getUrl()).into(holder.headFrame);
            holder.headFrame.setVisibility(View.VISIBLE);
        } else {
            holder.headFrame.setVisibility(View.INVISIBLE);
        }

        if (comments.getTitle_infos() != null && comments.getTitle_infos().size() > 0) {
            // The new TitleInfoView receives holder.authorTitle and is not kept.
            new TitleInfoView("", context, comments.getTitle_infos(), holder.authorTitle);
            holder.authorTitle.setVisibility(View.VISIBLE);
        } else {
            holder.authorTitle.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(comments.getHead_url()).into(holder.headIcon);
        holder.userName.setText(comments.getUser_nick());
        // Formatted with ScreenUtils.formatCount at bind time, while the like callbacks write the
        // plain number with String.valueOf.
        holder.starCount.setText(ScreenUtils.formatCount((float) comments.getPraise_num()));
        if (!TextUtils.isEmpty(comments.getContent())){
            holder.content.setLinksClickable(true);
            // The URL spans are applied first; if the text holds "face", FaceUtils then sets the
            // text again with faces, and which rendering survives depends on that helper. Empty
            // content clears the recycled view's old text.
            GvUrlSpan.setUrlText(context,holder.content ,comments.getContent());
            // The content is checked as plain text for the substring "face", so any comment
            // containing that word also goes through FaceUtils.
            if (comments.getContent().contains("face")){
                FaceUtils.setFaceText(context, comments.getContent(), holder.content);
            }
        } else {
            holder.content.setText("");
        }
        holder.time.setText(DateCheckUtils.formatTime(comments.getCreate_time()));
        // getIs_praise() is called with equals on the bean's value, so the bean must carry a
        // non-null praise state.
        if (comments.getIs_praise().equals(FollowStatus.STATUS_YES)) {
            holder.starButton.setLiked(true);
            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            holder.starButton.setLiked(false);
            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }
        // A comment with null replies gets a fresh empty list, so a reply adapter and the paging
        // offset exist for every row; the first fetch then starts at 0.
        final List<GVCommentReply> replys = comments.getReplys() != null ? comments.getReplys() : new ArrayList<GVCommentReply>();

        GVCommentReplyAdapter replyAdapter = null;
        if (replys != null) {
            // A new reply adapter is built on every bind, and setAdapter replaces whatever a
            // recycled row held before.
            replyAdapter = new GVCommentReplyAdapter(context, replys, this.presenter);
            replyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the captured replys list; the clicked reply is posted
                    // on the default EventBus for whichever subscriber handles it.
                    final GVCommentReply commentReply = replys.get(position);
                    EventBus.getDefault().post(commentReply);
                }
            });
            replyAdapter.setPraiseListener(new GVCommentReplyAdapter.PraiseListener() {
                @Override
                public void onPraiseChanged(int replyPosition, boolean isLiked, int praiseNum) {
                    // Adds the parent comment's id to the reply's praise change before passing it
                    // on.
                    listener.onReplyLikeChanged(comments.getId(), replyPosition, isLiked, praiseNum);
                }
            });
            LinearLayoutManager manager1 = new LinearLayoutManager(context);
            holder.replyList.setLayoutManager(manager1);
            holder.replyList.setHasFixedSize(false);
            // The inner list does not scroll on its own inside the outer list; hasFixedSize is
            // false because fetched pages make it grow.
            holder.replyList.setNestedScrollingEnabled(false);
            // An empty reply list is GONE so it takes no space until a fetch adds replies.
            holder.replyList.setVisibility(replys.size() > 0 ? View.VISIBLE : View.GONE);
            holder.replyList.setAdapter(replyAdapter);
        } else {
            holder.replyList.setVisibility(View.GONE);
        }
        // Effectively-final copy for the callback below; created even when the comment had no
        // replies at bind time, so fetched pages are shown.
        final GVCommentReplyAdapter finalReplyAdapter = replyAdapter;
        // Initial visibility comes from the bean's isReply_is_more; a fetch hides the link but
        // does not change the bean, so a rebind reads the bean's value again.
        if (comments.isReply_is_more()) {
            holder. moreReply.setVisibility(View.VISIBLE);
        } else {
            holder.moreReply.setVisibility(View.GONE);
        }
        // Set before the like listener is installed, because every praise callback compares
        // against this field.
        holder.boundComment = comments;
        holder.starButton.setOnLikeListener(createLikeListener(holder, comments));

        // Plain click listener with no throttling, so each tap sends a request whose offset is
        // read at that moment.
        holder.moreReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = HeaderUtils.getPublicParams(context);
                map.put("comment_id", String.valueOf(comments.getId()));
                // page_start is the current reply count read at click time: with 3 replies held
                // the request asks for 5 replies starting at 3.
                map.put("page_start", String.valueOf(replys != null ? replys.size() : 0));
                map.put("page_max", String.valueOf(5));

                presenter.loadReplies(map, new DataCallback<GVDataObject<GVCommentReplys>>() {
                    @Override
                    public void onSuccess(GVDataObject<GVCommentReplys> data) {
                        // A response without a payload changes nothing on screen.
                        if (data.getData()==null){
                            return;
                        }
                        GVCommentReplys replys1 = data.getData();
                        // The link is hidden as soon as the server reports no more, even when this
                        // page itself carried replies.
                        if (!replys1.isIs_more()) {
                            holder.moreReply.setVisibility(View.GONE);
                        }
                        if (replys1.getReplys() != null) {
                            if (finalReplyAdapter!=null) {
                                // Appends the page to the row's reply adapter and shows the list,
                                // which matters for a row that had no replies at bind time.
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
        // BaseQuickAdapter builds its load-more module for adapters implementing LoadMoreModule;
        // this override only passes the call on.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Looks up the row views once per holder; boundComment records which comment bean the row
     * currently shows.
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
         * Written in convert and compared by reference in the praise callbacks so that late
         * responses don't update another comment's row.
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
