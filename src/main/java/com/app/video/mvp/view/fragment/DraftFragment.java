package com.app.video.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.video.db.VideoDbManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import com.torvenix.pellanix.forum.R;

/** The signed-in user's video drafts kept on the device, one row each. */
public class DraftFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_user_items, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseQuickAdapter<VideoUploadBean, BaseViewHolder>(R.layout.item_forum_user_item,
                VideoDbManager.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder()
                        .where(VideoUploadBeanDao.Properties.IsDraft.eq(true),
                                VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId))
                        .list()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, VideoUploadBean item) {
                holder.setText(R.id.tv_item_title, item.getDescription());
            }
        });
        return view;
    }
}
