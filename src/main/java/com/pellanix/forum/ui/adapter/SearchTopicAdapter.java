/*
 * Shows topic search results in a RecyclerView, one row per TopicInfo from the base adapter's data
 * list. onCreateViewHolder inflates the row layout and wraps it in an ItemViewHolder whose fields
 * are bound on construction; onBindViewHolder then fills that holder for a position, setting
 * optional views visible or hidden on both branches so a recycled row shows the new topic's state.
 * Tapping a row's item_layout logs tracking events and opens TopicActivityForum with the topic id,
 * started for a result so the hosting Activity can react on return. context must be an Activity
 * for that launch to work.
 */
package com.pellanix.forum.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import app.forum.core.constant.AuditState;
import app.forum.common.mvp.board.contract.ForumCallback;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import app.base.common.ui.utils.HeadFrameBinder;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

public class SearchTopicAdapter extends BaseListAdapter<TopicInfo> {

    public Context context;
    public ForumCallback helper;
    /**
     * Compared with "1" in the row click handler to decide whether an extra tracking event is
     * logged; it must be non-null, since equals is called on it.
     */
    public String sourceType;

    public SearchTopicAdapter(Context context, String sourceType) {
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The base adapter's bind runs first; everything after it writes this position's data into
        // the row's views.
        super.onBindViewHolder(holder, position);

        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        SearchTopicAdapter.ItemViewHolder itemViewHolder = (SearchTopicAdapter.ItemViewHolder) holder;
        //帖子数据
        final TopicInfo info = getDataList().get(position);
        // A null entry returns before any view is written.
        if (info == null)
            return;
        //显示用户称号
        if (itemViewHolder.mIv_touxian != null) {
            // The HeadFrameBinder instance is not stored, so any effect on the title container
            // comes from its constructor, given the whole topic.
            new HeadFrameBinder(context, info, itemViewHolder.mIv_touxian);
        }
        //显示帖子的图片
        if (info.list_b_img != null && !info.list_b_img.isEmpty()) {
            itemViewHolder.patternListView.setVisibility(View.VISIBLE);
            itemViewHolder.patternListView.setImages(context, info.getNewList_b_img());
        }else {
            itemViewHolder.patternListView.setVisibility(View.GONE);
        }
        //有视频时隐藏图片列表
        if (info.list_b_video != null && !info.list_b_video.isEmpty()) {
            itemViewHolder.patternListView.setVisibility(View.GONE);
            String videoUrl = info.list_b_video.get(0).b_video_url;
            int videoPlayTimes = info.video_play_num;
        }
        itemViewHolder.user_name.setText(info.user_nick);
        // Avatar loads from new_head_url with bm_default_icon as the placeholder.
        ImageLoader.loadImageWithPlaceholder(context, info.new_head_url, itemViewHolder.head_portrait, R.drawable.bm_default_icon);
        //设置帖子的头像框
        if (info.user_head_frame != null && !TextUtils.isEmpty(info.user_head_frame.url)) {
            ImageLoader.loadImage(context, info.user_head_frame.url, itemViewHolder.mIvHeadFrame);
            itemViewHolder.mIvHeadFrame.setVisibility(View.VISIBLE);
        } else {
            //没有头像框显示空白
            itemViewHolder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        }
        // Either flag equal to "1" selects the double-title view with badges; otherwise the plain
        // title is used. Example: top_state "1", essence_state "0" shows landlord_title_double,
        // mTopState and mTvBlank, and hides mTvEssenceState and mTvEssenceBlank.
        if (info.top_state.equals("1") || info.essence_state.equals("1")) {
            itemViewHolder.chosen_theme_item_brief.setVisibility(View.GONE);
            itemViewHolder.landlord_title_double.setVisibility(View.VISIBLE);
            itemViewHolder.landlord_title_double.setText(info.post_name);
            // Each badge has a spacer view that is toggled together with it.
            if (!TextUtils.isEmpty(info.essence_state) && info.essence_state.equals("1")) {
                itemViewHolder.mTvEssenceState.setVisibility(View.VISIBLE);
                itemViewHolder.mTvEssenceBlank.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mTvEssenceState.setVisibility(View.GONE);
                itemViewHolder.mTvEssenceBlank.setVisibility(View.GONE);
            }
            //置顶
            if (!TextUtils.isEmpty(info.top_state) && info.top_state.equals("1")) {
                itemViewHolder.mTopState.setVisibility(View.VISIBLE);
                itemViewHolder.mTvBlank.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mTopState.setVisibility(View.GONE);
                itemViewHolder.mTvBlank.setVisibility(View.GONE);
            }
            //帖子是否被删除
            if (!TextUtils.isEmpty(info.audit_state) && info.audit_state.equals("4")) {
                itemViewHolder.mTvDelState.setVisibility(View.VISIBLE);
                itemViewHolder.mTvDelEmpty.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mTvDelState.setVisibility(View.GONE);
                itemViewHolder.mTvDelEmpty.setVisibility(View.GONE);
            }
        } else {
            // Swaps which title view is visible so exactly one title shows in the row.
            itemViewHolder.landlord_title_double.setVisibility(View.GONE);
            itemViewHolder.chosen_theme_item_brief.setVisibility(View.VISIBLE);
            itemViewHolder.chosen_theme_item_brief.setText(info.post_name);
        }
        // The text is trimmed only for the emptiness test, so whitespace-only text hides the view
        // while non-blank text is shown untrimmed.
        if (!TextUtils.isEmpty(info.post_content_introduction.trim())) {
            itemViewHolder.chosen_theme_item_info.setText(info.post_content_introduction);
            itemViewHolder.chosen_theme_item_info.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.chosen_theme_item_info.setVisibility(View.GONE);
        }
        // With no time the view is cleared, so a recycled row does not keep the previous text.
        if (info.create_time != null && !TextUtils.isEmpty(info.create_time)) {
            // TimeCheckHelper.formatTime turns the raw create_time into the displayed string.
            itemViewHolder.chosen_theme_item_times.setText(
                    TimeCheckHelper.formatTime(
                            info.create_time) //格式化时间
            );
        } else {
            itemViewHolder.chosen_theme_item_times.setText("");
        }
        itemViewHolder.topic_comment_count.setText(info.comment_num);
        // A new listener replaces the old one on each bind, so the captured info always matches
        // this row's current position.
        itemViewHolder.item_layout.setOnClickListener(view -> {
            // When sourceType is "1" an extra event is logged before the search-entry event, so
            // such a tap records two events.
            if (sourceType.equals("1")) {
                //事件埋点 社区_灌水_帖子
                EventTracker.onEvent(context,"社区_灌水_帖子",info.post_name);
            }
            //事件埋点 社区_搜索内容_进入帖子详情
            EventTracker.onEvent(context,"社区_搜索内容_进入帖子详情",info.post_name);
            // Only the topic id is passed, under the key "topicId".
            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            //帖子id
            bundle.putString("topicId", info.id);
            // Request code 1001 lets the Activity's onActivityResult tell this return apart; the
            // cast throws if context is not an Activity.
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, 1001);
        });
        //打赏八门豆的标签
        itemViewHolder.rtvRewardNumber.setTag(position);
        // Zero or negative rewards hide the label; positive counts fill the label_syvimex_bean
        // format.
        if (info.syvimex_dou_num > 0) {
            itemViewHolder.rtvRewardNumber.setVisibility(View.VISIBLE);
            itemViewHolder.rtvRewardNumber
                    .setText(context.getResources().getString(R.string.label_syvimex_bean, info.syvimex_dou_num));
        } else {
            itemViewHolder.rtvRewardNumber.setVisibility(View.GONE);
        }
        // AuditState.LOCKED is the only lock_state that shows the lock icon; null or empty states
        // take the hidden branch.
        if (!TextUtils.isEmpty(info.lock_state)
                && AuditState.LOCKED.equals(info.lock_state)) {
            itemViewHolder.mIvIconLockPost.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mIvIconLockPost.setVisibility(View.GONE);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v;
        // attachToRoot is false so RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        v = LayoutInflater.from(context).inflate(R.layout.dz_item_topic, parent, false);
        // The whole-row click goes to the base adapter's onItemClickListener with the position
        // read from the view's tag; the tag must hold an Integer when clicked, or the unboxing
        // cast throws.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchTopicAdapter.this.onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        return new ItemViewHolder(v);
    }



    /**
     * Row views bound by ButterKnife in the constructor; the R2 ids here and the ids in the
     * matching ViewBinding lookups name the same views.
     */
    public class ItemViewHolder extends BaseViewHolder2 {
        @BindView(R2.id.tv_user_nick)
        public TextView user_name;
        @BindView(R2.id.tv_post_name)
        public TextView chosen_theme_item_brief;
        @BindView(R2.id.tv_post_content_introduction)
        public TextView chosen_theme_item_info;
        @BindView(R2.id.tv_create_time)
        public TextView chosen_theme_item_times;
        @BindView(R2.id.tv_comment_num)
        public TextView topic_comment_count;
        @BindView(R2.id.item_layout)
        public LinearLayout item_layout;
        @BindView(R2.id.tv_head_icon)
        public de.hdodenhof.circleimageview.CircleImageView head_portrait;
        //标题左侧头像标识
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R2.id.tv_list_b_img)
        public PatternListView patternListView;
        @BindView(R2.id.tv_postname_double)
        public com.torvenix.pellanix.forum.widget.MixtureTextView landlord_title_double;
        @BindView(R2.id.tv_del_state)
        public TextView mTvDelState;
        @BindView(R2.id.tv_del_empty)
        public TextView mTvDelEmpty;
        @BindView(R2.id.top_state)
        public TextView mTopState;
        @BindView(R2.id.tv_blank)
        public TextView mTvBlank;
        @BindView(R2.id.essence_state)
        public TextView mTvEssenceState;
        @BindView(R2.id.essence_blank)
        public TextView mTvEssenceBlank;
        @BindView(R2.id.rtv_reward_number)
        public RotateTextView rtvRewardNumber;
        @BindView(R2.id.iv_icon_lock_post)
        public ImageView mIvIconLockPost;
        @BindView(R2.id.iv_head_frame)
        public ImageView mIvHeadFrame;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // receives the holder.
            ButterKnife.bind(this, itemView);
        }

    }

}
