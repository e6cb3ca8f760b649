package com.app.forum.user.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.forum.user.info.api.ForumUserApi;
import com.app.forum.utils.ForumConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.ui.util.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A tab of the forum user page: the first page of the user's items of one type (1 posts, 2 liked
 * posts, 3 replies), for the user the page shows (its "byUserId" extra; none for one's own page); a row
 * opens its post.
 */
public abstract class ForumUserItemsFragment extends Fragment {

    private final int type;
    private BaseQuickAdapter<TopicInfo, BaseViewHolder> adapter;

    protected ForumUserItemsFragment(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_user_items, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TopicInfo, BaseViewHolder>(R.layout.item_forum_user_item, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TopicInfo item) {
                holder.setText(R.id.tv_item_title, item.post_name);
                holder.setText(R.id.tv_item_content, item.post_content_introduction);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("topicId", adapter.getItem(position).id);
            RouterUtils.navigateWithBundle(bundle, "/forum/TopicActivity");
        });
        recyclerView.setAdapter(adapter);
        load();
        return view;
    }

    private void load() {
        Map<String, String> params = CommonParamsUtils.INSTANCE.getCommonParams(getContext());
        String userId = getActivity() == null ? null : getActivity().getIntent().getStringExtra("byUserId");
        if (userId != null && !userId.isEmpty()) {
            params.put("user_id", userId);
        }
        params.put("type", String.valueOf(type));
        params.put("page_start", "0");
        params.put("page_max", "20");
        ForumUserApi.getInstance().userItems(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<TopicInfo>>>() {
                    @Override
                    public void onNext(GVDataObject<List<TopicInfo>> result) {
                        if (result != null && ForumConstants.STATE_SUCCESS.equals(result.getState()) && result.getData() != null) {
                            adapter.setNewInstance(result.getData());
                        }
                    }
                });
    }
}
