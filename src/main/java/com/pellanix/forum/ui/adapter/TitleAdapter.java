package com.pellanix.forum.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;
import app.forum.core.ui.mvp.presenter.HeadItemHandler;
import j.d.a.d.b.a.HeadItemBean;

/**
 * The titles the user owns, in the dz_item_title_layout cells: those worn (status "1") are checked;
 * tapping a title wears or takes it off, and the selection is handed to the listener (which shares it
 * with the all-titles grid).
 */
public class TitleAdapter extends BaseListAdapter<HeadItemBean> {

    public interface OnSelectListener {
        void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxes);

        void onSelected(Map<Integer, CheckBox> checkBoxes, ArrayList<TitleInfo> list);
    }

    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> itemCheckBoxes = new HashMap<>();
    public ArrayList<TitleInfo> selectedTitles = new ArrayList<>();
    public Context context;
    public HeadItemHandler handler;
    public OnSelectListener listener;

    public TitleAdapter(Context context, HeadItemHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void replaceData(List<? extends HeadItemBean> list) {
        selectedTitles.clear();
        super.replaceData(list);
        selectWorn(list);
    }

    @Override
    public void addData(List<? extends HeadItemBean> list) {
        super.addData(list);
        selectWorn(list);
    }

    private void selectWorn(List<? extends HeadItemBean> list) {
        if (list != null) {
            for (HeadItemBean item : list) {
                if (TextUtils.equals(item.status, "1")) selectedTitles.add(new TitleInfo(item.id, item.imageUrl));
            }
        }
        if (listener != null) listener.onSelected(itemCheckBoxes, selectedTitles);
    }

    /** The all-titles grid changed the selection (the same list): shows it again. */
    public void syncCheckedTitles(Map<Integer, CheckBox> checkBoxes, ArrayList<TitleInfo> list, boolean titleSelected) {
        if (list != null) selectedTitles = list;
        notifyDataSetChanged();
    }

    /** Shows the check marks of the selection again. */
    public void updateCheckState() {
        notifyDataSetChanged();
    }

    private int indexOf(String id) {
        for (int i = 0; i < selectedTitles.size(); i++) {
            if (TextUtils.equals(selectedTitles.get(i).id, id)) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_title_layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HeadItemBean item = getDataList().get(position);
        View itemView = holder.itemView;
        CheckBox checkBox = itemView.findViewById(R.id.cb_title_item_image);
        itemView.findViewById(R.id.layout_title_item_selected).setVisibility(View.GONE);
        itemView.findViewById(R.id.layout_title_item_exchange).setVisibility(View.GONE);
        ImageLoader.loadImage(context, item.imageUrl, (ImageView) itemView.findViewById(R.id.iv_title_item_portrait));
        ((TextView) itemView.findViewById(R.id.tv_title_item_name)).setText(item.name);
        itemCheckBoxes.put(position, checkBox);
        checkBox.setChecked(indexOf(item.id) >= 0);
        itemView.findViewById(R.id.layout_title_item_image).setOnClickListener(v -> {
            int index = indexOf(item.id);
            if (index >= 0) {
                selectedTitles.remove(index);
            } else {
                selectedTitles.add(new TitleInfo(item.id, item.imageUrl));
            }
            checkBox.setChecked(index < 0);
            handler.selectTitles(selectedTitles);
            if (listener != null) listener.onSelected(itemCheckBoxes, selectedTitles);
        });
    }
}
