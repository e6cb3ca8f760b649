/*
 * Shows a user's collected forum posts as RecyclerView rows, one TopicInfo per row taken from the
 * base adapter's data list. onCreateViewHolder inflates the row and wires its click to the
 * inherited item listener. onBindViewHolder fills the row by position, switching the photo strip,
 * head frame, intro text and reward badge on or off from the item's fields. The row's position is
 * kept in the item view's tag so the click handler can report it. Tapping the photo strip opens
 * the topic screen for that item, and each bind records the item's id in lastTopicId.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import de.hdodenhof.circleimageview.CircleImageView;

import core.forum.app.personal.collect.callback.CollectListener;
import core.forum.app.personal.collect.callback.SecondaryCollectListener;
import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import app.base.common.ui.utils.HeadFrameBinder;
import com.torvenix.pellanix.module.utils.TimeCheckHelper;

public class PersonalCollectAdapter extends BaseListAdapter<TopicInfo> {

    public Context context;
    /**
     * Overwritten on every bind, so it holds the id of the most recently bound row. That follows
     * scrolling and is not necessarily the last item in the list.
     */
    public String lastTopicId;
    public CollectListener listener;
    public SecondaryCollectListener secondaryListener;
    /**
     * Only listener is set here, and secondaryListener stays null unless it is assigned directly.
     */
    public PersonalCollectAdapter (Context context, CollectListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * Mirror of the constructor above: it sets secondaryListener and leaves listener null.
     */
    public PersonalCollectAdapter (Context context, SecondaryCollectListener listener) {
        this.context = context;
        this.secondaryListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_personal_collect, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The tag is the position written in onBindViewHolder, and the Integer cast
                    // assumes the row was bound before it is tapped.
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Written for the click handler in onCreateViewHolder, and refreshed on every bind because
        // a holder is reused for other positions.
        myHolder.itemView.setTag(position);
        final TopicInfo topicInfo = getDataList().get(position);

        // The photo strip is shown only for a non-empty image list. It is hidden otherwise, so a
        // recycled row does not keep the previous item's images.
        if (topicInfo.list_b_img != null && !topicInfo.list_b_img.isEmpty()) {
            myHolder.mPl_Insertphoto.setVisibility(View.VISIBLE);
            myHolder.mPl_Insertphoto.setImages(context, topicInfo.getNewList_b_img());
        } else {
            myHolder.mPl_Insertphoto.setVisibility(View.GONE);
        }

        if (topicInfo.list_b_video != null && !topicInfo.list_b_video.isEmpty()) {
            // A video overrides the image check above: even with images present, the strip is
            // hidden when the video list is non-empty.
            myHolder.mPl_Insertphoto.setVisibility(View.GONE);

            String videoUrl = topicInfo.list_b_video.get(0).b_video_url;
            int playCount = topicInfo.video_play_num;
        }


        // The default icon is passed as the placeholder for the avatar load.
        ImageLoader.loadImage(context, topicInfo.new_head_url, myHolder.mHv_Postphoto, R.drawable.bm_default_icon);

        if (topicInfo.user_head_frame != null && !TextUtils.isEmpty(topicInfo.user_head_frame.url)) {
            ImageLoader.loadImage(context, topicInfo.user_head_frame.url, myHolder.mIvHeaFrame, -1);
            myHolder.mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the frame's space reserved in the layout whether or
            // not the item has a frame.
            myHolder.mIvHeaFrame.setVisibility(View.INVISIBLE);
        }

        // A new binder is built on each bind with this row's item and title container, and no
        // reference to it is kept here.
        new HeadFrameBinder(context,topicInfo,myHolder.mIv_touxian);


        myHolder.mTv_UserNick.setText(topicInfo.user_nick);
        myHolder.mTv_PostName.setText(topicInfo.post_name);
        // Because of the trim, an intro made only of whitespace counts as empty and hides the
        // intro view entirely.
        if (TextUtils.isEmpty(topicInfo.post_content_introduction.trim())) {
            myHolder.mTv_Postcontent.setVisibility(View.GONE);
        } else {
            myHolder.mTv_Postcontent.setVisibility(View.VISIBLE);
            myHolder.mTv_Postcontent.setText(topicInfo.post_content_introduction);
        }

        // With no create_time the text is cleared, so a recycled row does not show the previous
        // item's time.
        if (topicInfo.create_time != null && !TextUtils.isEmpty(topicInfo.create_time)) {
            myHolder.mTv_Posttime.setText(TimeCheckHelper.formatTime(topicInfo.create_time));
        } else {
            myHolder.mTv_Posttime.setText("");
        }

        myHolder.mTv_BrowseNumb.setText(topicInfo.browse_num);
        myHolder.mTv_CommentNum.setText(topicInfo.comment_num);

        // The badge appears only for a positive count, and zero or a negative count hides it. The
        // count is passed as the format argument of label_syvimex_bean.
        if (topicInfo.syvimex_dou_num > 0) {
            myHolder.rtvRewardNumber.setVisibility(View.VISIBLE);
            myHolder.rtvRewardNumber.setText(context.getString(R.string.label_syvimex_bean, topicInfo.syvimex_dou_num));
        } else {
            myHolder.rtvRewardNumber.setVisibility(View.GONE);
        }


        //拦截头衔滚动区域的所有触摸事件
        myHolder.mScrollTouxian.setOnTouchListener((v, event) -> true);

        lastTopicId = topicInfo.id;

        // The lambda captures this bind's topicInfo and is replaced on each bind, so a reused row
        // opens the topic it currently shows.
        myHolder.mPl_Insertphoto.setOnClickResultlistener(s -> {
            //点击所有图片，直接转跳到帖子详情页面
            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicInfo.id);
            intent.putExtras(bundle);
            context.startActivity(intent);

        });
    }


    /**
     * Inner, non-static holder, so each instance refers to its adapter. The annotations use R2
     * ids, while the binding class looks the views up by the matching R ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.fl_mycollect_more)
        public FrameLayout mFl_More;
        @BindView(R2.id.hv_mycollect_postphoto)
        public CircleImageView mHv_Postphoto;
        @BindView(R2.id.tv_mycollect_postname)
        public TextView mTv_UserNick;
        @BindView(R2.id.ll_mycollect_head)
        public LinearLayout mLl_Head;
        @BindView(R2.id.tv_mycollect_postcontent)
        public TextView mTv_Postcontent;
        @BindView(R2.id.pl_mycollect_insertphoto)
        public PatternListView mPl_Insertphoto;
        @BindView(R2.id.tv_mycollect_posttime)
        public TextView mTv_Posttime;
        @BindView(R2.id.tv_mycollect_looknumb)
        public TextView mTv_BrowseNumb;
        @BindView(R2.id.tv_mycollect_offernumb)
        public TextView mTv_CommentNum;
        @BindView(R2.id.tv_mycollect_posttitle)
        public TextView mTv_PostName;
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R2.id.rtv_reward_number)
        public RotateTextView rtvRewardNumber;
        @BindView(R2.id.iv_head_frame)
        public ImageView mIvHeaFrame;
        @BindView(R2.id.scroll_touxian)
        public HorizontalScrollView mScrollTouxian;

        public MyViewHolder(View view) {
            super(view);
            // Fills every annotated field through the matching _ViewBinding class. The Unbinder it
            // returns is discarded here.
            ButterKnife.bind(this, view);
        }
    }
}
