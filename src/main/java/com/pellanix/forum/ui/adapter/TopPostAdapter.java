/*
 * Lists topics as rows that show the post name and open the topic screen when tapped.
 * onCreateItemHolder wraps each row view in an ItemViewHolder, whose fields ButterKnife fills, and
 * onBindItem fills that holder from one TopicInfo.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.base.common.ui.recycler.adapter.BaseSearchAdapter;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

public class TopPostAdapter extends BaseSearchAdapter<TopicInfo, BaseViewHolder2> {

    public final Context context;
    public LayoutInflater inflater;

    public TopPostAdapter(Context context) {
        // Passes the row layout to the base adapter. The context is kept for starting the topic
        // screen.
        super(R.layout.dz_borad_top_title);
        this.context = context;
    }

    public class ItemViewHolder extends BaseViewHolder2 {
        /**
         * The annotations use R2 ids, while the matching binding class looks views up by the R ids
         * of the same names.
         */
        @BindView(R2.id.tvForumName)
        public TextView title;
        @BindView(R2.id.item_layout)
        public LinearLayout item_layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @Override
    public BaseViewHolder2 onCreateItemHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItem(BaseViewHolder2 viewHolder, TopicInfo item, int position, int viewType) {
            // The cast holds because onCreateItemHolder only ever creates ItemViewHolder
            // instances.
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.title.setText(item.post_name);
            // Each bind sets a new listener that captures this row's item, so a recycled row opens
            // the topic it currently shows. The topic id travels as the "topicId" extra.
            holder.item_layout.setOnClickListener(v -> {
                Intent intent = new Intent(context,TopicActivityForum.class);
                Bundle bundle = new Bundle();
                bundle.putString("topicId",item.id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
    }
}
