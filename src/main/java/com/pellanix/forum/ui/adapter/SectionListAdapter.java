/*
 * Lists forum sections through BaseSearchAdapter, which receives the row layout id and calls
 * onCreateHolder and onBindData for each row. onBindData writes a section's icon, name, post count
 * and introduction into an ItemViewHolder and wires a tap that logs an event and opens
 * BoradDetailActivity for that section.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.BoradDetailActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.BForumInfo;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import app.common.EventTracker;
import app.base.common.ui.recycler.adapter.BaseSearchAdapter;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

public class SectionListAdapter extends BaseSearchAdapter<BForumInfo, BaseViewHolder2> {

    public Context context;

    public SectionListAdapter(Context context) {
        // Passing the layout id to the base class leaves inflation to it; onCreateHolder only
        // wraps the inflated view.
        super(R.layout.dz_item_board);
        this.context = context;
    }

    @Override
    public BaseViewHolder2 onCreateHolder(View view, int viewType) {
        return new SectionListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindData(BaseViewHolder2 viewHolder, final BForumInfo data, int position,
            int type) {

        // The cast holds because onCreateHolder only returns ItemViewHolder instances.
        SectionListAdapter.ItemViewHolder holder = (SectionListAdapter.ItemViewHolder) viewHolder;
        holder.icon.setIconImage(data.head_img_url);
        holder.title.setText(data.forum_name);
        // The post count goes through the borad_post_number format string with forum_all_speak_num
        // as its argument.
        holder.desc.setText(context.getString(R.string.borad_post_number, data.forum_all_speak_num));
        holder.mTvFourmIntroduction.setText(data.forum_introduction);
        holder.item_layout.setOnClickListener(view -> {
            //事件埋点 论坛更多板块点击
            EventTracker.onEvent(context,AppInfoUtils.getAppName(context)+"论坛更多板块点击",data.forum_name);
            Intent intent = new Intent(context, BoradDetailActivity.class);
            Bundle bundle = new Bundle();
            // Both forumId and forumName go in the extras, and plain startActivity is used, so no
            // result comes back here.
            bundle.putString("forumId", data.id);
            bundle.putString("forumName", data.forum_name);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    public class ItemViewHolder extends BaseViewHolder2 {
        @BindView(R2.id.sv_boradlist_icon)
        public ForumRoundCardImageView icon;
        @BindView(R2.id.title)
        public TextView title;
        @BindView(R2.id.desc)
        public TextView desc;
        @BindView(R2.id.item_layout)
        public LinearLayout item_layout;
        @BindView(R2.id.tv_forum_introduction)
        public TextView mTvFourmIntroduction;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindData first receives the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
