/*
 * Binds GVCommentBean items into adapter_comment_item rows showing comment and like counts,
 * content text, formatted create time and the video cover. Both counts go through formatCount,
 * which abbreviates values of ten thousand and above. Tapping a row's layout forwards the item,
 * its holder and the code 1 to the itemClickListener inherited from BaseVideoAdapter, when one is
 * set.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVCommentBean;

import com.torvenix.pellanix.module.utils.TimeCheckHelper;
import j.app.video.mvp.view.base.adapter.BaseVideoAdapter;

import java.util.List;

public class GVCommentRvAdapter extends BaseVideoAdapter<GVCommentBean, GVCommentRvAdapter.MyHolder> {

    public GVCommentRvAdapter(Context context, List<GVCommentBean> data) {
        // Layout adapter_comment_item is inflated per row; data and context go to
        // BaseVideoAdapter.
        super(R.layout.adapter_comment_item, data, context);
    }

    @Override
    public void convert(MyHolder helper, GVCommentBean item) {

        helper.commentNumText.setText(formatCount(item.getComment_num()));
        helper.praiseNumText.setText(formatCount(item.getLike_num()));
        helper.contentText.setText(item.getContent());
        TimeCheckHelper.checkTime(item.getCreate_time());
        String createTime = TimeCheckHelper.formatTime(item.getCreate_time());
        helper.createTimeText.setText(createTime);
        // Glide loads the cover into the holder's ImageView; the request is tied to the adapter's
        // context.
        Glide.with(getContext()).load(item.getVideo_cover_img()).into(helper.coverImage);

        helper.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    // Code 1 tells the shared itemClickListener which kind of click this is;
                    // nothing happens when no listener is set.
                    itemClickListener.onItemClick(item,helper,1);
                }

            }
        });

    }


    public class MyHolder extends BaseViewHolder {
        public LinearLayout layout;
        public TextView createTimeText;
        public TextView contentText;
        public TextView commentNumText;
        public TextView praiseNumText;

        public TextView tvExtra1;
        public TextView tvExtra2;
        public TextView tvExtra3;
        public ImageView coverImage;
        public ImageView praiseIcon;

        /**
         * Binds the holder's views by id once, when the holder is created.
         */
        public MyHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_gv_comment_layout);
            createTimeText = (TextView) itemView.findViewById(R.id.tv_gv_comment_createtime);
            contentText = (TextView) itemView.findViewById(R.id.tv_gv_comment_content);
            coverImage = (ImageView) itemView.findViewById(R.id.img_gv_comment_cover);
            commentNumText = (TextView) itemView.findViewById(R.id.tv_gv_comment_comment_num);
            praiseNumText = (TextView) itemView.findViewById(R.id.tv_gv_comment_praise_num);
            praiseIcon = (ImageView) itemView.findViewById(R.id.img_gv_comment_praise);
        }
    }

    // Counts from 10000 on are shown in units of ten thousand, e.g. "1.5w"
    public String formatCount(float count) {
        if (count < 10000) {
            // Below ten thousand the value is cast to int, which drops any fraction, e.g. 9999.9
            // gives "9999".
            return String.valueOf((int) count);
        } else {
            // Divides by ten thousand and keeps one decimal, e.g. 123456 gives 12.3456 and prints
            // "12.3w".
            return String.format("%.1f", count / 10000) + "w";
        }
    }


}
