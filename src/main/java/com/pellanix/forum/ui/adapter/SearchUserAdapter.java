/*
 * Shows user search results as RecyclerView rows, one per UserInfo in the base adapter's data
 * list. onCreateViewHolder inflates the row and attaches a whole-row click that reports the tagged
 * position to onItemClickListener. onBindViewHolder fills avatar, frame, titles, nickname and post
 * count, setting the optional parts on or off in both branches so recycled rows show only the
 * current user's state. The title strip consumes every touch on it.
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
import com.torvenix.pellanix.forum.R2;

import de.hdodenhof.circleimageview.CircleImageView;

import lib.data.core.model.bean.user.UserInfo;
import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import app.base.common.ui.utils.HeadFrameBinder;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;

public class SearchUserAdapter extends BaseListAdapter<UserInfo> {

    public Context context;

    public SearchUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder only returns ItemViewHolder instances.
        SearchUserAdapter.ItemViewHolder itemViewHolder = (SearchUserAdapter.ItemViewHolder) holder;
        UserInfo userInfo = getDataList().get(position);
        // A null entry returns before any view is written.
        if (userInfo == null){
            return;
        }
        //1.加载用户头像
        ImageLoader.loadImageWithPlaceholder(context, userInfo.headUrl, itemViewHolder.ivUserHead, R.drawable.bm_default_icon);
        // The frame is hidden with INVISIBLE rather than GONE, so its room in the layout stays and
        // the avatar does not move.
        if (userInfo.headFrame != null && !TextUtils.isEmpty(userInfo.headFrame.url)) {
            ImageLoader.loadImage(context, userInfo.headFrame.url, itemViewHolder.ivUserHeadFrame);
            itemViewHolder.ivUserHeadFrame.setVisibility(View.VISIBLE);
        } else {
            //没有头像框显示空白
            itemViewHolder.ivUserHeadFrame.setVisibility(View.INVISIBLE);
        }

        //2.加载用户称号
        if (userInfo.titleList != null && userInfo.titleList.size() > 0) {
            // The binder is created only for its constructor's work on the container; the instance
            // is not kept.
            new HeadFrameBinder(context, userInfo.titleList, itemViewHolder.layoutUserTitle);
            itemViewHolder.layoutUserTitle.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.layoutUserTitle.setVisibility(View.GONE);
        }
        //3.设置用户昵称
        if (userInfo.nickname != null && !TextUtils.isEmpty(userInfo.nickname)) {
            // With no nickname the name view is cleared.
            itemViewHolder.tvUserName.setText(userInfo.nickname);
        } else {
            itemViewHolder.tvUserName.setText("");
        }
        //4.设置用户发帖数
        itemViewHolder.tvUserPostNum.setText(userInfo.postNum);
        //5.设置点击事件
        itemViewHolder.layoutSearchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Returning true consumes every touch on the title strip, so the HorizontalScrollView
        // never scrolls by drag and the touch is not handled further.
        itemViewHolder.slScrollTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView adds the view itself, with parent supplying layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_boradinfos_list, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SearchUserAdapter.this.onItemClickListener != null) {
                    // The tag is cast to int, so it must hold an Integer by the time of a click or
                    // the cast throws.
                    SearchUserAdapter.this.onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ItemViewHolder(view);
    }


    public class ItemViewHolder extends BaseViewHolder2 {

        @BindView(R2.id.layout_search_user)
        public LinearLayout layoutSearchUser;
        @BindView(R2.id.hv_item_boradinfos_headphoto)
        public CircleImageView ivUserHead;
        @BindView(R2.id.iv_head_frame)
        public ImageView ivUserHeadFrame;
        @BindView(R2.id.tv_item_boradinfos_adminname)
        public TextView tvUserName;
        @BindView(R2.id.scroll_touxian)
        public HorizontalScrollView slScrollTitle;
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout layoutUserTitle;
        @BindView(R2.id.tv_item_boradinfos_postnumb)
        public TextView tvUserPostNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding here sets every field before onBindViewHolder first receives the holder.
            ButterKnife.bind(this, itemView);
        }

    }
}
