/*
 * Shows a list of reward records, one row per RewardRecordinfos, with the avatar, an optional head
 * frame, the nickname, the bean amount and the message. onCreateViewHolder inflates a row and
 * gives it one click handler. onBindViewHolder fills the row and stores its position as the row's
 * tag, and the click handler reads that tag back to report the position to onItemClickListener.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import app.base.common.ui.utils.HeadFrameBinder;

public class RewardRecordAdapter extends BaseListAdapter<RewardRecordinfos> {
    /**
     * Serves both for inflating rows and as the context for every image load.
     */
    public final Context context;

    public RewardRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The click handler from onCreateViewHolder casts this tag to Integer, so a row must be
        // bound here before a tap can be reported.
        viewHolder.itemView.setTag(position);
        RewardRecordinfos recordinfos = getData().get(position);
        viewHolder.mTv_name.setText(recordinfos.user_nick);
        // For example, syvimex_dou_num 5 gives "+ 5八门豆".
        viewHolder.mTv_bmbeans.setText("+ " + recordinfos.syvimex_dou_num + "八门豆");
        viewHolder.mTv_content.setText(recordinfos.reward_words);
        ImageLoader.INSTANCE.loadImageWithPlaceholder(context, recordinfos.new_head_url, viewHolder.mHv_headphoto, R.drawable.bm_default_icon);
        // The frame shows only when the record has a frame with a non-empty url. Otherwise it is
        // made INVISIBLE rather than GONE, so it keeps its space in the row. Both branches set
        // visibility, so a recycled row never keeps the previous record's frame.
        if (recordinfos.user_head_frame != null && !TextUtils.isEmpty(recordinfos.user_head_frame.url)) {
            ImageLoader.INSTANCE.loadImage(context, recordinfos.user_head_frame.url, viewHolder.mIvHeaFrame);
            viewHolder.mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvHeaFrame.setVisibility(View.INVISIBLE);
        }
        // The new binder is not stored; this line only constructs it with the record and the
        // mIv_touxian container.
        new HeadFrameBinder(context, recordinfos, viewHolder.mIv_touxian);
        // Returning true consumes every touch on the title strip, so the scroll view never
        // receives the events it would need to scroll under the finger.
        viewHolder.mScrollTouxian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dz_item_reward_record_list, parent, false);
        // There is one listener per inflated view. It reads the position from the tag instead of
        // capturing it, so it stays correct after the view is rebound to another row.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no item listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(6514)
        public CircleImageView mHv_headphoto;
        @BindView(8694)
        public TextView mTv_name;
        @BindView(8692)
        public TextView mTv_bmbeans;
        @BindView(8693)
        public TextView mTv_content;
        @BindView(6710)
        public LinearLayout mIv_touxian;
        @BindView(6753)
        public ImageView mIvHeaFrame;
        @BindView(8177)
        public HorizontalScrollView mScrollTouxian;

        /**
         * Views are bound once per holder, right after the row view is created.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
