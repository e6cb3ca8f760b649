package app.modules.forum.ui.list.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.forum.R;

import java.util.List;

/** The rows of the video posts not public yet: title, board, time and the review's note. */
public class ToBePublishedAdapter extends BaseQuickAdapter<ToBePulishedData, BaseViewHolder> implements LoadMoreModule {

    public ToBePublishedAdapter(List<ToBePulishedData> data) {
        super(R.layout.item_forum_user_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ToBePulishedData item) {
        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_item_content, item.getForum_name() + " " + item.getCreate_time()
                + (item.getAudit_explain() == null ? "" : " " + item.getAudit_explain()));
    }
}
