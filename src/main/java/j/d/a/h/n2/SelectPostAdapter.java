package j.d.a.h.n2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import java.util.List;

import j.d.a.d.b.a.PostEntity;

/** The posts to pick from when linking a post in a reply: title, board and time. */
public class SelectPostAdapter extends BaseQuickAdapter<PostEntity, BaseViewHolder> implements LoadMoreModule {

    public SelectPostAdapter(List<PostEntity> data) {
        super(R.layout.item_select_post, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostEntity item) {
        holder.setText(R.id.tv_select_post_name, item.getPostName());
        holder.setText(R.id.tv_select_post_forum, item.getForumName());
        holder.setText(R.id.tv_select_post_time, item.getCreateTime());
    }
}
