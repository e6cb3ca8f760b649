/*
 * Lists report reasons as rows in a popup, each showing the reason's content text. The row whose
 * position equals the index given to the constructor is drawn in the main color and every other
 * row in gray, and the last row hides its divider line.
 */
package com.torvenix.pellanix.sandbox.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListPopupAdapter extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder> {

    /**
     * Position of the highlighted row; a value outside 0..size-1, such as -1, leaves every row
     * gray.
     */
    private int select;

    public ListPopupAdapter(List<ReportReasonEntity> data, int select) {
        super(R.layout.adapter_popup_list, data);
        this.select = select;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ReportReasonEntity item) {
        // The position comes from an equals search in the data list, which returns the index of
        // the first matching entry.
        int index = getData().indexOf(item);
        // hide the divider under the last item
        if (index + 1 == getData().size()) {
            // The divider visibility is set on every bind, so a recycled row shows it again when
            // it is not last.
            helper.setVisible(R.id.popup_line, false);
        } else {
            helper.setVisible(R.id.popup_line, true);
        }
        if (select == index) {
            helper.setTextColor(R.id.popup_choice, ContextCompat.getColor(getContext(), R.color.main_color));
        } else {
            helper.setTextColor(R.id.popup_choice, ContextCompat.getColor(getContext(), R.color.color_505050));
        }
        helper.setText(R.id.popup_choice, item.getContent());
    }

}
