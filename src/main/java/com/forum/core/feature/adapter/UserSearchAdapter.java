package com.forum.core.feature.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.forum.core.data.model.bean.SearchUserBean;
import com.torvenix.pellanix.forum.R;

import java.util.List;

/** The rows of the @-user picker: head image, nickname and a tick box. */
public class UserSearchAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> implements LoadMoreModule {

    public UserSearchAdapter(List<SearchUserBean> data) {
        super(R.layout.item_reply_add_user, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchUserBean item) {
        holder.setText(R.id.tv_user_name, item.getNickname());
        ImageView head = holder.getView(R.id.iv_user_head);
        Glide.with(getContext()).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into(head);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        checkBox.setChecked(item.isSelected());
    }
}
