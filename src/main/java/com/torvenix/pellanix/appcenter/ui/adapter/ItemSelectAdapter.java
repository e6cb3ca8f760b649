/*
 * Adapter for a row of string labels in which one index is marked selected. The selected row uses
 * the main color with its underline view shown; every other row is drawn in grey with the
 * underline hidden.
 */
package com.torvenix.pellanix.appcenter.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;

import java.util.List;

public class ItemSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectedPosition = 0; // 记录当前选中的项目

    public ItemSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_type_select, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_type_name, item);

        // 根据当前项目的位置设置样式
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (position == selectedPosition) {
            // 选中状态
            holder.setVisible(R.id.view_type_selected, true); // 显示下方横线
            holder.setTextColor(R.id.tv_type_name, getContext().getResources().getColor(R.color.main_color)); // 选中颜色
        } else {
            // 未选中状态
            holder.setVisible(R.id.view_type_selected, false); // 隐藏下方横线
            holder.setTextColor(R.id.tv_type_name, getContext().getResources().getColor(R.color.color_505050)); // 未选中颜色
        }
    }

    // 设置选中项目并更新界面
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row removes the old selection's underline as well as drawing the new
        // one.
        notifyDataSetChanged();
    }
}
