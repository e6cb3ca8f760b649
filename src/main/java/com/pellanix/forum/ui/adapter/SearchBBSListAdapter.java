/*
 * Binds forum topics found by a search into list rows. Each ForumItem's data is re-parsed into a
 * TopicInfo, which drives the avatar, head frame, title (plain or flagged), summary, time, comment
 * count, reward badge and lock icon. Most views get a state in both branches of their check, so a
 * recycled row shows the current topic. Tapping a row opens TopicActivityForum for a result,
 * passing the topic id and the original item; when keyword is "1", the tap is logged first.
 */
package com.pellanix.forum.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.constant.AuditState;
import app.forum.core.data.model.bean.ForumItem;
import app.forum.common.mvp.board.contract.ForumCallback;
import app.forum.core.data.JsonParser;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.base.common.ui.utils.DateCheckUtils;
import app.base.common.ui.utils.HeadFrameBinder;
import app.base.common.ui.recycler.adapter.BaseSearchAdapter;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

/**
 * Description: 帖子列表页adapter
 */
public class SearchBBSListAdapter extends BaseSearchAdapter<ForumItem, BaseViewHolder2> {

    public Context context;

    /**
     * Only compared with "1" when a row is tapped, which decides whether that tap is logged. It
     * must be non-null by then.
     */
    public String keyword;

    public ForumCallback callback;

    public SearchBBSListAdapter(String keyword, Context context, ForumCallback callback) {
        super(R.layout.dz_item_topic);
        this.keyword = keyword;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public BaseViewHolder2 onCreateItemViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindItem(BaseViewHolder2 baseViewHolder, ForumItem item, int position, int itemType) {
        ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
        // item.getData() is cast to TopicInfo and run through JsonParser.convert with the
        // TopicInfo type, and the result is used for the rest of this bind. A data object of
        // another class throws ClassCastException here.
        TopicInfo topicInfo = JsonParser.convert((TopicInfo) item.getData(), new TypeToken<TopicInfo>() {}.getType());


        if (holder.mIv_touxian != null) {
            new HeadFrameBinder(context, topicInfo, holder.mIv_touxian);
        }


        // The image strip shows only for a non-null, non-empty list_b_img, but the images it
        // receives come from getNewList_b_img().
        if (topicInfo.list_b_img != null && !topicInfo.list_b_img.isEmpty()) {
            holder.patternListView.setVisibility(View.VISIBLE);
            holder.patternListView.setImages(context,topicInfo.getNewList_b_img());
        } else {
            holder.patternListView.setVisibility(View.GONE);
        }

        // This check runs after the image check above, so a topic with videos hides the image
        // strip even when it also has images.
        if (topicInfo.list_b_video != null && !topicInfo.list_b_video.isEmpty()) {
            holder.patternListView.setVisibility(View.GONE);
            int playNum = topicInfo.video_play_num;
            String image = topicInfo.list_b_video.get(0).b_video_url;
        }
        holder.user_name.setText(topicInfo.user_nick);
        ImageLoader.INSTANCE.loadImageWithPlaceholder(context, topicInfo.new_head_url, holder.head_portrait, R.drawable.bm_default_icon);

        // With no frame object or an empty frame url, the frame view becomes INVISIBLE and keeps
        // its space. Otherwise the frame image is loaded and shown.
        if (topicInfo.user_head_frame == null || TextUtils.isEmpty(topicInfo.user_head_frame.url)) {
            holder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        } else {
            ImageLoader.INSTANCE.loadImage(context, topicInfo.user_head_frame.url, holder.mIvHeadFrame);
            holder.mIvHeadFrame.setVisibility(View.VISIBLE);
        }

        // top_state and essence_state are dereferenced directly, so both must be non-null. A top
        // or essence topic uses landlord_title_double instead of the plain title, and only this
        // branch sets the flag pairs. For example, top_state "0" and essence_state "1" give the
        // double title, a visible essence pair and a hidden top pair. The deleted pair shows for
        // audit_state "4".
        if (topicInfo.top_state.equals("1") || topicInfo.essence_state.equals("1")) {
            holder.chosen_theme_item_brief.setVisibility(View.GONE);
            holder.landlord_title_double.setVisibility(View.VISIBLE);
            holder.landlord_title_double.setText(topicInfo.post_name);
            if (!TextUtils.isEmpty(topicInfo.essence_state) && topicInfo.essence_state.equals("1")) {
                holder.mTvEssenceState.setVisibility(View.VISIBLE);
                holder.mTvEssenceBlank.setVisibility(View.VISIBLE);

            } else {
                holder.mTvEssenceState.setVisibility(View.GONE);
                holder.mTvEssenceBlank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topicInfo.top_state) && topicInfo.top_state.equals("1")) {
                holder.mTopState.setVisibility(View.VISIBLE);
                holder.mTvBlank.setVisibility(View.VISIBLE);
            } else {
                holder.mTopState.setVisibility(View.GONE);
                holder.mTvBlank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topicInfo.audit_state) && topicInfo.audit_state.equals("4")) {
                holder.mTvDelState.setVisibility(View.VISIBLE);
                holder.mTvDelEmpty.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDelState.setVisibility(View.GONE);
                holder.mTvDelEmpty.setVisibility(View.GONE);
            }
        } else {
            holder.landlord_title_double.setVisibility(View.GONE);
            holder.chosen_theme_item_brief.setVisibility(View.VISIBLE);
            holder.chosen_theme_item_brief.setText(topicInfo.post_name);
        }
        // post_content_introduction must be non-null because it is trimmed. Whitespace-only text
        // counts as empty and hides the summary, while non-empty text is shown untrimmed.
        if (!TextUtils.isEmpty(topicInfo.post_content_introduction.trim())) {
            holder.chosen_theme_item_info.setText(topicInfo.post_content_introduction);
            holder.chosen_theme_item_info.setVisibility(View.VISIBLE);
        } else {
            holder.chosen_theme_item_info.setVisibility(View.GONE);
        }

        // A null or empty create_time clears the text instead of hiding the view; any other value
        // is passed through DateCheckUtils.formatTime.
        if (topicInfo.create_time != null && !TextUtils.isEmpty(topicInfo.create_time)) {
            holder.chosen_theme_item_times.setText(DateCheckUtils.formatTime(topicInfo.create_time));
        } else {
            holder.chosen_theme_item_times.setText("");
        }
        holder.topic_comment_count.setText(topicInfo.comment_num);
        // The listener captures this bind's topicInfo and item, so rebinding the row replaces it
        // with one for the new topic.
        holder.item_layout.setOnClickListener(
                view -> {
                    // Only keyword "1" sends the event, with the topic name as its value.
                    if (keyword.equals("1")) {
                        EventTracker.onEvent(context, "社区_灌水_帖子",topicInfo.post_name);
                    }
                    // The target screen receives the topic id and the untouched ForumItem. The
                    // launch casts context to Activity and uses request code 1001, so the adapter
                    // must be built with an Activity, which is also where the result arrives.
                    Intent intent = new Intent(context, TopicActivityForum.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", topicInfo.id);
                    bundle.putSerializable("topicInfo", item);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 1001);
                });

        holder.rtvRewardNumber.setTag(position);
        // Zero or negative bean counts hide the badge. Any positive count is formatted through
        // label_syvimex_bean.
        if (topicInfo.syvimex_dou_num > 0) {
            holder.rtvRewardNumber.setVisibility(View.VISIBLE);
            // For example, syvimex_dou_num 12 is passed as the single format argument of
            // label_syvimex_bean.
            holder.rtvRewardNumber.setText(context.getResources().getString(R.string.label_syvimex_bean, topicInfo.syvimex_dou_num));
        } else {
            holder.rtvRewardNumber.setVisibility(View.GONE);
        }

        // The lock icon shows only when lock_state equals AuditState.LOCKED; a null or empty
        // lock_state takes the else branch.
        if(!TextUtils.isEmpty(topicInfo.lock_state) && AuditState.LOCKED.equals(topicInfo.lock_state)){
            holder.mIvIconLockPost.setVisibility(View.VISIBLE);
        }else{
            holder.mIvIconLockPost.setVisibility(View.GONE);
        }

    }

    public class ItemViewHolder extends BaseViewHolder2 {

        @BindView(8847)
        public TextView user_name;

        @BindView(8750)
        public TextView chosen_theme_item_brief;

        @BindView(8745)
        public TextView chosen_theme_item_info;

        @BindView(8543)
        public TextView chosen_theme_item_times;

        @BindView(8529)
        public TextView topic_comment_count;

        @BindView(6686)
        public LinearLayout item_layout;

        @BindView(8668)
        public CircleImageView head_portrait;

        @BindView(6710)
        public LinearLayout mIv_touxian;

        @BindView(8700)
        public PatternListView patternListView;

        @BindView(8759)
        public MixtureTextView landlord_title_double;

        @BindView(8550)
        public TextView mTvDelState;
        @BindView(8549)
        public TextView mTvDelEmpty;
        @BindView(8423)
        public TextView mTopState;
        @BindView(8504)
        public TextView mTvBlank;
        @BindView(6201)
        public TextView mTvEssenceState;
        @BindView(6200)
        public TextView mTvEssenceBlank;

        @BindView(8137)
        public RotateTextView rtvRewardNumber;//打赏数量

        @BindView(6758)
        public ImageView mIvIconLockPost;

        @BindView(6753)
        public ImageView mIvHeadFrame;

        /**
         * The fields are filled by ButterKnife.bind as soon as the holder is built, so they are
         * ready before the first onBindItem.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
