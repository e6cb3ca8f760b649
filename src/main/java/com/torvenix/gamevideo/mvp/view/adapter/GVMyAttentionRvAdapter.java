/*
 * Binds GVFansBean users into adapter_fans_item rows for the followed-users list: nickname, like
 * count, video count, avatar and optional head frame, and a follow label. The follow-state strings
 * "1", "2" and "0" each pick the label text, background and text colour, and an empty state is
 * written back into the bean as "1". The label is hidden when the row's user id matches the
 * logged-in user. Tapping it forwards the item to itemClickListener with ATTENTION_FLAG. Tapping
 * the head layout opens "/forum/ForumUserActivity" with the user id unless that user is the
 * logged-in one.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVFansBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.common.ImageLoader;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import j.app.video.mvp.view.base.adapter.BaseVideoAdapter;

import java.util.List;

/**
 * 我关注的人Adapter
 */

public class GVMyAttentionRvAdapter extends BaseVideoAdapter<GVFansBean, GVMyAttentionRvAdapter.MyHolder> {
    /**
     * Kept for reading resources and passing to ImageLoader during binding.
     */
    public Context context;
    /**
     * Click code passed to itemClickListener so the handler can tell a follow-label tap from other
     * clicks.
     */
    public final static int ATTENTION_FLAG = 10000;
    public GVMyAttentionRvAdapter(Context context, List<GVFansBean> data) {
        super(R.layout.adapter_fans_item, data,context);
        this.context = context;
    }

    @Override
    public void convert(final MyHolder helper, final GVFansBean item) {

        helper.nameText.setText(item.getUser_nick());
        helper.fansNumText.setText(String.valueOf(item.getLike_num()));
        helper.videoNumText.setText(String.valueOf(item.getVideo_num()));

        Resources res = context.getResources();
        // A null or empty state is shown like "1" and also stored into the bean, so later reads of
        // this item see "1".
        if(TextUtils.isEmpty(item.getFollow_state())){
            item.setFollow_state("1");
            helper.attentionText.setText(res.getString(R.string.gv_fans_attention_yes));
            helper.attentionText.setBackground(res.getDrawable(R.drawable.shape_tv_attention_yes));
            helper.attentionText.setTextColor(res.getColor(R.color.gamevideo_txt_505050));
        }else if(item.getFollow_state().equals("1")){
            helper.attentionText.setText(res.getString(R.string.gv_fans_attention_yes));
            helper.attentionText.setBackground(res.getDrawable(R.drawable.shape_tv_attention_yes));
            helper.attentionText.setTextColor(res.getColor(R.color.gamevideo_txt_505050));
        }else if(item.getFollow_state().equals("2")){
            helper.attentionText.setText(res.getString(R.string.gv_fans_attention_both));
            helper.attentionText.setBackground(res.getDrawable(R.drawable.shape_tv_attention_yes));
            helper.attentionText.setTextColor(res.getColor(R.color.gamevideo_txt_505050));
        }else if(item.getFollow_state().equals("0")){
            helper.attentionText.setText(res.getString(R.string.gv_fans_attention_no));
            helper.attentionText.setBackground(res.getDrawable(R.drawable.shape_tv_attention_no));
            helper.attentionText.setTextColor(res.getColor(R.color.gamevideo_txt_ffffff));
        }

        //是否显示关注不显示
        if (!TextUtils.equals(String.valueOf(UserInfoManager.getInstance().userId), item.getUser_id())) {
            helper.attentionText.setVisibility(View.VISIBLE);//通过用户被关注者id与登录者id是否相等，来决定是否显示关注按钮
        } else {
            // GONE removes the label from layout entirely, unlike the INVISIBLE head frame below.
            helper.attentionText.setVisibility(View.GONE);
        }

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // The avatar is loaded for every row; ImageLoader receives the context, URL, target view
        // and -1.
        imageLoader.loadImage(context, item.getHead_url(),helper.headIcon, -1);

        String imagePath = "";
        // A missing head frame object is handled the same way as an empty frame URL.
        if (item.getHead_frame() == null) {
            imagePath = "";
        } else {
            imagePath = item.getHead_frame().getUrl();
        }
        if (TextUtils.isEmpty(imagePath)) {
            // INVISIBLE keeps the frame's space in the layout while hiding any image left from a
            // recycled row.
            helper.headFrameImage.setVisibility(View.INVISIBLE);
        } else {
            helper.headFrameImage.setVisibility(View.VISIBLE);
            imageLoader.loadImage(context, imagePath, helper.headFrameImage, -1);
        }

        helper.attentionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    // The bean passed here may have had its follow state set to "1" by the code
                    // above.
                    itemClickListener.onItemClick(item,helper,ATTENTION_FLAG);
                }
            }
        });

        helper.attentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断点击的用户是否为用户自己
                if (UserInfoManager.getInstance().userId == ConfigUtils.parseNumber(item.getUser_id(),0)) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The target page receives the user id under the key "byUserId".
                bundle.putString("byUserId", String.valueOf(item.getUser_id()));
                RouterUtils.navigateWithBundle(bundle, "/forum/ForumUserActivity");
            }
        });
    }

    public class MyHolder extends BaseViewHolder {
        public CircleImageView headIcon;
        public ImageView headFrameImage;
        public TextView nameText;
        public TextView fansNumText;
        public TextView videoNumText;
        public TextView attentionText;
        public RelativeLayout attentionLayout;
        /**
         * Binds the holder's views by id once, when the holder is created.
         */
        public MyHolder(View itemView) {
            super(itemView);
            attentionLayout = (RelativeLayout) itemView.findViewById(R.id.ll_gv_fans_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_gv_fans_user_name);
            fansNumText = (TextView) itemView.findViewById(R.id.tv_gv_fans_fans_num);
            videoNumText = (TextView) itemView.findViewById(R.id.tv_gv_fans_video_num);
            attentionText = (TextView) itemView.findViewById(R.id.tv_gv_fans_isattention);
            headFrameImage = (ImageView) itemView.findViewById(R.id.img_gv_att_headframe);
            headIcon = (CircleImageView) itemView.findViewById(R.id.img_gv_att_head);
        }
    }
}
