/*
 * Lists report reasons in a popup, each row showing the reason text and a check box whose button
 * drawable is set only while the reason's flag is true, so flipping the flag and rebinding the row
 * updates the mark.
 */
package com.torvenix.pellanix.sandbox.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MODFeedbackAdapter  extends BaseQuickAdapter<ReportReasonEntity, BaseViewHolder> {

    public MODFeedbackAdapter(@Nullable List<ReportReasonEntity> data) {
        super(R.layout.popup_item_list_feedback, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ReportReasonEntity item) {
        helper.setText(R.id.report_introduction, item.getContent());
        AppCompatCheckBox cbReport = (AppCompatCheckBox)helper.getView(R.id.cb_report);
        // Both branches set the drawable, so a recycled row never keeps a mark left by an earlier
        // reason.
        if (item.isFlag()) {
            cbReport.setButtonDrawable(R.drawable.ic_select_reason);
        } else {
            cbReport.setButtonDrawable(null);
        }
    }

}
