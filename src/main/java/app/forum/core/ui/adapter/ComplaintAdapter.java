package app.forum.core.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;

import java.util.List;

import app.forum.core.data.model.bean.ComplaintReason;

/** The reasons of the complaint page, one ticked at a time. */
public class ComplaintAdapter extends BaseQuickAdapter<ComplaintReason, BaseViewHolder> {

    public ComplaintAdapter(List<ComplaintReason> data) {
        super(R.layout.dz_complaint_type_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ComplaintReason item) {
        holder.setText(R.id.tv_complaint_type, item.title);
        android.widget.CheckBox box = holder.getView(R.id.cb_complaint);
        box.setChecked(item.isChecked());
    }
}
