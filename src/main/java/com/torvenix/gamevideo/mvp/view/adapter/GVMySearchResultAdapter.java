package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.pellanix.gamevideo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.gamevideo.mvp.view.adapter.base.VideoItemHelper;
import app.utils.ScreenUtils;

/**
 * The game-video search results: a row per video with its cover, player texture, likes, comments,
 * rewards and shares. Taps go to the screen as actions (10001 detail, 10002 like, 10004 comments,
 * 10008 play, 10009 game, 10010 reward); each row's reward count view is kept by its position.
 */
public class GVMySearchResultAdapter extends BaseQuickAdapter<GVSearchVideoBean, GVMySearchResultAdapter.MyHolder> {

    private final Context context;
    private final Map<String, View> bmDouViews = new HashMap<>();
    private VideoItemHelper.OnItemActionListener<GVSearchVideoBean, MyHolder> actionListener;

    public GVMySearchResultAdapter(Context context, List<GVSearchVideoBean> data) {
        super(R.layout.gv_item_search_result, data);
        this.context = context;
    }

    public void setOnItemActionListener(VideoItemHelper.OnItemActionListener<GVSearchVideoBean, MyHolder> listener) {
        this.actionListener = listener;
    }

    public Map<String, View> getBmDouViews() {
        return bmDouViews;
    }

    @Override
    protected void convert(@NonNull MyHolder holder, GVSearchVideoBean item) {
        holder.setText(R.id.tv_gv_search_item_title, item.getContent());
        holder.likeCount.setText(String.valueOf(item.getLike_num()));
        holder.likeIcon.setBackgroundResource("1".equals(item.getIs_praise()) ? R.drawable.ic_gv_like_yes : R.drawable.ic_gv_like_no);
        holder.commentCount.setText(ScreenUtils.formatNumber((float) item.getComment_num()));
        holder.shareCount.setText(item.getShare_num());
        holder.bmDouCount.setText(ScreenUtils.formatNumber((float) item.getBm_dou_num()));
        bmDouViews.put(String.valueOf(holder.getAdapterPosition()), holder.bmDouCount);
        Glide.with(context).load(item.getVideo_cover_img()).into(holder.coverImage);
        holder.coverImage.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        bindAction(holder, item, holder.getView(R.id.tv_gv_search_item_title), 10001);
        bindAction(holder, item, holder.getView(R.id.rl_gv_search_item_like), 10002);
        bindAction(holder, item, holder.getView(R.id.rl_gv_search_item_comment), 10004);
        bindAction(holder, item, holder.playLayout, 10008);
        bindAction(holder, item, holder.getView(R.id.tv_gv_search_item_game), 10009);
        bindAction(holder, item, holder.getView(R.id.rl_gv_search_item_shang), 10010);
    }

    private void bindAction(MyHolder holder, GVSearchVideoBean item, View view, int actionType) {
        view.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAction(item, holder, actionType);
            }
        });
    }

    public static class MyHolder extends BaseViewHolder {
        public RelativeLayout playLayout;
        public ImageView playIcon;
        public ImageView coverImage;
        public PlayTextureView videoView;
        public ImageView likeIcon;
        public TextView likeCount;
        public TextView commentCount;
        public TextView shareCount;
        public TextView bmDouCount;

        public MyHolder(@NonNull View view) {
            super(view);
            playLayout = view.findViewById(R.id.rl_gv_search_item_play);
            playIcon = view.findViewById(R.id.img_gv_search_item_play);
            coverImage = view.findViewById(R.id.img_gv_search_item_cover);
            videoView = view.findViewById(R.id.gv_search_item_video);
            likeIcon = view.findViewById(R.id.img_gv_search_item_like);
            likeCount = view.findViewById(R.id.tv_gv_search_item_like);
            commentCount = view.findViewById(R.id.tv_gv_search_item_comment);
            shareCount = view.findViewById(R.id.tv_gv_common_item_share);
            bmDouCount = view.findViewById(R.id.tv_gv_search_item_shang);
        }
    }
}
