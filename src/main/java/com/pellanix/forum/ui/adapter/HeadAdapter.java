/*
 * Shows a RecyclerView list of avatar items, each with a portrait, a name, an optional label and
 * two checkboxes that mark one current choice. onBindViewHolder fills a row, records its two boxes
 * by position in imageCheckBoxes and selectCheckBoxes, and installs a click handler. That handler
 * flips the boxes, updates selectedItem and selectedPosition, reports to HeadSelectListener and
 * passes the choice to HeadItemHandler.selectHead. Right after resetData, each box's state comes
 * from the item's status field. Later binds use the remembered selection instead. setListener must
 * be called before any click and before setPendingCheckBoxes, because both call the listener
 * directly.
 */
package com.pellanix.forum.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;

import j.d.a.d.b.a.HeadItemBean;
import app.forum.core.ui.mvp.presenter.HeadItemHandler;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.common.base.view.list.BaseListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 我的头像挂在列表adapter
 */
public class HeadAdapter extends BaseListAdapter<HeadItemBean> {

    /**
     * Gets every selection change. It is called without a null check.
     */
    public HeadSelectListener listener;

    /**
     * Maps each adapter position to the image checkbox last bound there. Holders are recycled, so
     * one CheckBox can sit under several keys; the click handler therefore matches boxes by
     * identity, not by key.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> imageCheckBoxes = new HashMap<>();
    /**
     * A map supplied from outside. On every row click, each box in it is unchecked. When it is
     * null, that step is skipped.
     */
    public Map<Integer, CheckBox> externalCheckBoxes;
    /**
     * Only stored. Whether it is null decides what setPendingCheckBoxes reports to the listener.
     */
    public Map<Integer, CheckBox> pendingCheckBoxes;
    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> selectCheckBoxes = new HashMap<>();

    public Context context;
    public HeadItemHandler selectHandler;
    /**
     * Starts at 0, the int default. On a fresh list with no status "1" item, a first tap on row 0
     * takes the same-position branch; its box is unchecked, so the row is selected as on any other
     * row.
     */
    public int selectedPosition;
    /**
     * Null means nothing is selected. It is set by status "1" during the first pass or by a click,
     * and cleared by resetData or by tapping the selected row again.
     */
    public HeadItemBean selectedItem;
    /**
     * Counts every bind, reset when the list is reloaded; the server status is applied only while
     * this stays within the item count.
     */
    public int bindCount;

    public boolean enabled;

    public interface HeadSelectListener {
        /**
         * 选中返回，未选返回null
         */
        void onSelectionChangedWithImage(Map<Integer, CheckBox> imageCheckBoxes, String image);

        void onSelectionChanged(Map<Integer, CheckBox> selectCheckBoxes);

    }

    /**
     * selectHandler receives the choice from every click on a row image.
     */
    public HeadAdapter(Context context, HeadItemHandler selectHandler) {
        this.context = context;
        this.selectHandler = selectHandler;
    }

    public void setExternalCheckBoxes(Map<Integer, CheckBox> externalCheckBoxes) {
        this.externalCheckBoxes = externalCheckBoxes;
    }

    /**
     * The listener receives the selected item's imageUrl only when the new map is null and an item
     * is selected. In every other case it receives null; for example, a non-null map with a
     * selection present still reports null.
     */
    public void setPendingCheckBoxes(Map<Integer, CheckBox> pendingCheckBoxes) {
        this.pendingCheckBoxes = pendingCheckBoxes;

        if (pendingCheckBoxes == null) {
            if (selectedItem != null) {
                listener.onSelectionChangedWithImage(imageCheckBoxes, selectedItem.imageUrl);
                return;
            }
        }
        listener.onSelectionChangedWithImage(imageCheckBoxes, null);

    }

    public void setListener(HeadSelectListener listener) {
        this.listener = listener;
    }

    /** A reload shows the server's status again, as the first load does. */
    @Override
    public void resetData(List<? extends HeadItemBean> list) {
        // Both fields are cleared before the list reaches the base class, so the status check in
        // onBindViewHolder counts from zero against the new list.
        bindCount = 0;
        selectedItem = null;
        super.resetData(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_head_layout, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Once binds exceed the item count (after scrolling or rebinding), status "1" is no longer
        // read and boxes follow the current selection.
        bindCount++;
        final HeadViewHolder headHolder = (HeadViewHolder) holder;
        // The tag holds the position this holder was bound to most recently.
        headHolder.itemView.setTag(position);
        final HeadItemBean item = getDataList().get(position);
        // For a null entry the method returns here, so a recycled row keeps its previous content
        // and its boxes are not recorded.
        if (item == null) return;

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        imageLoader.displayImage(context, item.imageUrl,
                        headHolder.ivHeadItemPortrait);
        headHolder.tvHeadItemName.setText(item.name);

        // The label shows only when exchangeable is exactly "0". Null or any other value hides it.
        if (TextUtils.equals(item.exchangeable, "0")) {
            headHolder.layoutHeadItemLabel.setVisibility(View.VISIBLE);
        } else {
            headHolder.layoutHeadItemLabel.setVisibility(View.GONE);
        }

        /**
         * 初始化选中状态
         */
        if (bindCount <= getItemCount()) {
            if (TextUtils.equals(item.status, "1")) {
                headHolder.cbHeadItemSelected.setChecked(true);
                headHolder.cbHeadItemImage.setChecked(true);
                selectedItem = item;
                selectedPosition = position;
            } else {
                headHolder.cbHeadItemSelected.setChecked(false);
                headHolder.cbHeadItemImage.setChecked(false);
            }
        } else {
            // A box is checked only at the remembered position, and only while some item is
            // selected.
            boolean selected = selectedItem != null && selectedPosition == position;
            headHolder.cbHeadItemSelected.setChecked(selected);
            headHolder.cbHeadItemImage.setChecked(selected);
        }

        // Entries are written after the check state is set. Old keys for positions this holder no
        // longer shows stay in the maps.
        imageCheckBoxes.put(position, headHolder.cbHeadItemImage);
        selectCheckBoxes.put(position, headHolder.cbHeadItemSelected);

        headHolder.layoutHeadItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(context, "头像挂件", item.name);

                // This runs before the branch below, so external boxes are cleared on both select
                // and deselect.
                if (externalCheckBoxes != null) {
                    for (int current : externalCheckBoxes.keySet()) {
                        externalCheckBoxes.get(current).setChecked(false);
                    }
                }

                // Tapping the remembered row toggles it. Deselecting sends selectHead a null
                // image; re-selecting sends the item's imageUrl.
                if (selectedPosition == position) {
                    if (headHolder.cbHeadItemImage.isChecked()) {
                        selectedItem = null;
                        headHolder.cbHeadItemSelected.setChecked(false);
                        headHolder.cbHeadItemImage.setChecked(false);
                        listener.onSelectionChangedWithImage(imageCheckBoxes, null);
                        selectHandler.selectHead("1", String.valueOf(item.id), null);
                    } else {
                        selectedItem = null;
                        selectedItem = item;
                        headHolder.cbHeadItemSelected.setChecked(true);
                        headHolder.cbHeadItemImage.setChecked(true);
                        listener.onSelectionChangedWithImage(imageCheckBoxes, item.imageUrl);
                        selectHandler.selectHead("1", String.valueOf(item.id), item.imageUrl);
                    }
                } else {
                    // In a single pass over each map, boxes identical to this row's boxes are
                    // checked and all others unchecked, including boxes still recorded for rows
                    // that are off screen.
                    for (int current : imageCheckBoxes.keySet()) {
                        if (imageCheckBoxes.get(current) == headHolder.cbHeadItemImage) {
                            imageCheckBoxes.get(current).setChecked(true);
                        } else {
                            imageCheckBoxes.get(current).setChecked(false);
                        }
                    }

                    for (int current : selectCheckBoxes.keySet()) {
                        if (selectCheckBoxes.get(current) == headHolder.cbHeadItemSelected) {
                            selectCheckBoxes.get(current).setChecked(true);
                        } else {
                            selectCheckBoxes.get(current).setChecked(false);
                        }
                    }
                    selectedItem = null;
                    selectedItem = item;
                    listener.onSelectionChangedWithImage(imageCheckBoxes, item.imageUrl);
                    selectHandler.selectHead("1", String.valueOf(item.id), item.imageUrl);
                }
                // Updated in both branches, even on deselect. The next tap on the same row
                // therefore goes back through the toggle branch.
                selectedPosition = position;
                // Called after every click, after onSelectionChangedWithImage.
                listener.onSelectionChanged(selectCheckBoxes);
            }
        });
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. The annotated fields are
     * filled by the matching binding class.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_head_item_portrait)
        public ImageView ivHeadItemPortrait;
        @BindView(R2.id.layout_head_item_image)
        public LinearLayout layoutHeadItemImage;
        @BindView(R2.id.cb_head_item_image)
        public CheckBox cbHeadItemImage;
        @BindView(R2.id.view_head_item_selected_bg)
        public View viewHeadItemSelectedBg;
        @BindView(R2.id.layout_head_item_selected)
        public LinearLayout layoutHeadItemSelected;
        @BindView(R2.id.cb_head_item_selected)
        public CheckBox cbHeadItemSelected;
        @BindView(R2.id.layout_head_item_label)
        public LinearLayout layoutHeadItemLabel;
        @BindView(R2.id.tv_head_item_label_name)
        public TextView tvHeadItemLabelName;
        @BindView(R2.id.tv_head_item_name)
        public TextView tvHeadItemName;
        @BindView(R2.id.layout_head_item_exchange)
        public LinearLayout layoutHeadItemExchange;
        @BindView(R2.id.tv_head_item_price)
        public TextView tvHeadItemPrice;
        @BindView(R2.id.tv_head_item_exchange)
        public TextView tvHeadItemExchange;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because onBindViewHolder reads these fields without
            // null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
