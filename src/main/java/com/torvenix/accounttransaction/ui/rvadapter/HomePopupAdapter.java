package com.torvenix.accounttransaction.ui.rvadapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.adapter.commadapter.CommonAdapter;
import com.torvenix.pellanix.forum.adapter.commadapter.ViewHolder;

import java.util.List;

/**
 * 弹窗卡片适配器
 */

public class HomePopupAdapter extends CommonAdapter<String> {

    /**
     * 是否显示底线
     */
    public boolean showLine = true;

    /**
     * Position of the highlighted row; it is compared directly with the adapter position passed to
     * convert.
     */
    public int selectedIndex;

    /**
     * selectedIndex is stored as given and never range-checked. A value outside the list leaves
     * every row in the default colour.
     */
    public HomePopupAdapter(Context context, List<String> datas, int selectedIndex) {
        super(context, R.layout.adapter_popup_text, datas);
        this.selectedIndex = selectedIndex;
    }


    @Override
    public void convert(ViewHolder holder, String item, int position) {

        // The divider is hidden on the last row or when showLine is off, and shown otherwise, so a
        // recycled holder never keeps the visibility it had before.
        if(position == mDatas.size() - 1 || !showLine){
            holder.setVisible(R.id.popup_line,false);
        }else{
            holder.setVisible(R.id.popup_line,true);
        }
        // Both branches set a colour, so a recycled row never keeps the highlight from its
        // previous position.
        if(selectedIndex == position){
            holder.setTextColor(R.id.popup_choice, ContextCompat.getColor(mContext, R.color.main_color));
        }else{
            holder.setTextColor(R.id.popup_choice, ContextCompat.getColor(mContext, R.color.color_505050));
        }
        holder.setText(R.id.popup_choice,item);

    }
}
