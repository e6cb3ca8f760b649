/*
 * Shows complaint types as a single-choice list in which each row has a label and a check box, and
 * reports the chosen type's id and name to a ComplaintSelectionListener. The choice lives in
 * selectedPosition, which starts at -1; binding row 0 while nothing is chosen selects position 0.
 * checkBoxes maps each adapter position to the box currently showing it, so a row click can check
 * its own box and clear the others. The listener is called on every bind and every row click, so
 * setComplaintListener has to be called before the list is bound.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;

import app.forum.core.data.bean.complaint.ComplaintType;
import app.common.base.view.list.BaseListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉类型布局
 */

public class ComplaintAdapter  extends BaseListAdapter<ComplaintType> {

    public Map<Integer, CheckBox> checkBoxes = new HashMap<>();
    public ComplaintSelectionListener complaintListener;
    /**
     * -1 means nothing is chosen yet; once a row is chosen, nothing here sets it back to -1.
     */
    public int selectedPosition = -1;
    public Context context;
    public RecyclerView recyclerView;


    public ComplaintAdapter(Context mcontext, RecyclerView mrecyclerview) {
        this.context=mcontext;
        this.recyclerView = mrecyclerview;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        MyViewHolder viewHodler = (MyViewHolder) holder;
        // The tag holds the position, so the row click listener set in onCreateViewHolder can
        // report it to itemClickListener.
        viewHodler.itemView.setTag(position);
        final List<ComplaintType> items = getData();
        ComplaintType item=items.get(position);

        // The label's selected state comes from the item's own isSelected flag, apart from
        // selectedPosition.
        viewHodler.mTvComplaintType.setSelected(items.get(position).isSelected());
        viewHodler.mTvComplaintType.setText(item.name);

        //第一选项选中
        if (selectedPosition == -1 && position == 0) {
            viewHodler.mCbComplaint.setChecked(true);
            selectedPosition = position;
        }
        // Every box is set from selectedPosition, so a recycled holder shows the right state; with
        // selectedPosition 2, rows 0 and 1 are unchecked and row 2 is checked.
        viewHodler.mCbComplaint.setChecked(position == selectedPosition);

        // Check boxes are stored by adapter position; a recycled holder's box is removed from its
        // old position first, so each box is kept under one position only.
        checkBoxes.values().remove(viewHodler.mCbComplaint);
        checkBoxes.put(position, viewHodler.mCbComplaint);
        viewHodler.mLayoutComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only boxes held in checkBoxes are updated here; rows missing from the map take
                // their state from selectedPosition when they are next bound.
                for (Integer pos : checkBoxes.keySet()) {
                    if (pos == position) {
                        checkBoxes.get(pos).setChecked(true);
                    } else {
                        checkBoxes.get(pos).setChecked(false);
                    }
                }
                selectedPosition = position;
                complaintListener.onComplaintSelected(items.get(selectedPosition).id,items.get(selectedPosition).name);
            }
        });
        // The listener hears the current choice on every bind, not only on clicks, so it receives
        // the default first item as soon as row 0 is bound.
        complaintListener.onComplaintSelected(items.get(selectedPosition).id,items.get(selectedPosition).name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.dz_complaint_type_item, parent, false);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // itemClickListener is optional; the position is read back from the tag set in
                    // onBindViewHolder.
                    itemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        return new ComplaintAdapter.MyViewHolder(rootView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(8533)
        public TextView mTvComplaintType;

        @BindView(5844)
        public CheckBox mCbComplaint;

        @BindView(7442)
        public LinearLayout mLayoutComplaint;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setComplaintListener(ComplaintSelectionListener complaintListener) {
        this.complaintListener = complaintListener;
    }

    public interface ComplaintSelectionListener {
        /**
         * Receives the chosen type's id and name.
         */
        void onComplaintSelected(int id ,String names);
    }

}
