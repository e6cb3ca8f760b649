/*
 * Shows a list of titles, each with an image, a name and either a price or an unavailable message.
 * The user picks one title at a time with per-row checkboxes, and each row offers an exchange
 * dialog. Selection state lives in selectedPosition and titleSelected, while the chosen title is
 * kept as the last entry of the caller's selectedTitles list. The caller must pass that list and
 * its own checkbox map through setCheckBoxesAndTitles, and register a SelectionListener, before
 * any row image is tapped. itemCheckBoxes tracks the checkbox bound at each position, so a tap can
 * check one row, uncheck the rest and report the result.
 */
package com.pellanix.forum.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import j.d.a.d.b.a.HeadItemBean;
import app.forum.core.ui.view.HeadItemService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import app.common.EventTracker;
import com.torvenix.pellanix.common.utils.RouterUtil;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.common.Constants;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.common.base.view.list.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TitleNewAdapter extends BaseListAdapter<HeadItemBean> {

    /**
     * Keyed by adapter position; on rebind a recycled CheckBox is moved to its new position, so
     * each CheckBox sits under one position at a time.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> itemCheckBoxes = new HashMap<>();
    public HeadItemService callback;
    public SelectionListener selectionListener;
    public Context context;
    /**
     * Position of the last tapped row, starting at 0. Together with titleSelected it decides which
     * row binds as checked and whether a tap toggles the row or switches to it.
     */
    public int selectedPosition;
    /**
     * Checkbox map owned by the caller. Every tap on a row image unchecks all of its boxes before
     * this adapter's own selection is applied.
     */
    public Map<Integer, CheckBox> checkBoxes;
    /**
     * The caller's list, mutated in place. This adapter's choice is expected to be its last entry,
     * because deselecting removes the last element.
     */
    public ArrayList<TitleInfo> selectedTitles;
    /**
     * True while a title from this adapter is chosen. It guards the removal of the previous entry
     * when a different row is tapped.
     */
    public boolean titleSelected;
    public Map<Integer, CheckBox> headCheckBoxes;
    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> secondaryCheckBoxes = new HashMap<>();
    public boolean singleChoice = true;
    /**
     * Told after every tap on a row image. It receives itemCheckBoxes, the shared selectedTitles
     * list and whether the tapped row ended up checked.
     */
    public interface SelectionListener {
        void onSelectionChanged(Map<Integer, CheckBox> headCheckBoxes,ArrayList<TitleInfo> selectedTitles, boolean titleSelected);
        void onCheckBoxesChanged(Map<Integer, CheckBox> headCheckBoxes);
    }
    public TitleNewAdapter(Context context, HeadItemService callback) {
        this.context = context;
        this.callback = callback;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_title_layout,
                parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        viewHolder.itemView.setTag(position);

        HeadItemBean item = getDataList().get(position);

        // A null item leaves the recycled row showing whatever the previous bind set, and its
        // checkbox is not registered in itemCheckBoxes.
        if (item == null) {
            return;
        }

        // Visibility is reset on every bind: the selected block is hidden and the exchange block
        // shown.
        viewHolder.layoutHeadItemSelected.setVisibility(View.GONE);
        viewHolder.layoutTitleItemExchange.setVisibility(View.VISIBLE);

        // The empty-portrait drawable is shown while loading and on failure, and HIGH priority
        // asks Glide to load these portraits ahead of normal requests.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.dz_touxian_empty)
                .placeholder(R.drawable.dz_touxian_empty)
                .priority(Priority.HIGH);
        Glide
                .with(context)
                .load(item.imageUrl)
                .apply(options)
                .into(viewHolder.ivTitleItemPortrait);

        viewHolder.tvTitleItemName.setText(item.name);

        // Status "0" marks a title that cannot be exchanged: the label block shows, the exchange
        // text hides and the price area gets a fixed message. Any other value, including null,
        // shows the price in colored font followed by the R.string.syvimex_bean text.
        if (TextUtils.equals(item.exchangeStatus, "0")) {
            viewHolder.layoutTitleItemLabel.setVisibility(View.VISIBLE);
            viewHolder.tvTitleItemExchange.setVisibility(View.GONE);
            viewHolder.tvTitleItemPrice.setText("无法兑换");
        } else {
            viewHolder.layoutTitleItemLabel.setVisibility(View.GONE);
            viewHolder.tvTitleItemExchange.setVisibility(View.VISIBLE);
            viewHolder.tvTitleItemPrice.setText(Html.fromHtml("<font color=\"#F8AC40\">" + item.price + "</font>"
                    + context.getString(R.string.syvimex_bean)));
        }

        // 将当前 CheckBox 添加到 itemCheckBoxes
        itemCheckBoxes.values().remove(viewHolder.cbTitleItemImage);
        // Example: a holder first bound at position 0 and then rebound at 5 loses its 0 entry
        // above and is stored under 5. This way a tap never toggles a box that now shows another
        // row.
        itemCheckBoxes.put(position, viewHolder.cbTitleItemImage);

        // Each bind shows the row checked only if it is the currently selected title.
        viewHolder.cbTitleItemImage.setChecked(titleSelected && selectedPosition == position);

        // Both click listeners capture this bind's item and position, and every rebind replaces
        // them.
        viewHolder.layoutTitleItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(context, "个性头衔", item.label);

                // 清空之前的选中状态
                if (checkBoxes != null) {
                    // Unchecks the caller's boxes so that only this adapter's row can end up
                    // checked. The loop is skipped until setCheckBoxesAndTitles has been called.
                    for (Integer position : checkBoxes.keySet()) {
                        checkBoxes.get(position).setChecked(false);
                    }
                }

                // A tap on the last tapped row toggles it. Example: at first selectedPosition is
                // 0, so tapping row 0 checks it and appends its TitleInfo, and tapping it again
                // unchecks it and removes that entry.
                if (selectedPosition == position) {
                    if (viewHolder.cbTitleItemImage.isChecked()) {
                        // 取消选择
                        viewHolder.cbTitleItemImage.setChecked(false);
                        // Removes the last entry, relying on it being this adapter's title added
                        // when the row was checked.
                        selectedTitles.remove(selectedTitles.size() - 1);  // 移除最后一个
                        // 更新或清空 titleSelected 状态
                        titleSelected = false;
                    } else {
                        // 选择
                        viewHolder.cbTitleItemImage.setChecked(true);
                        selectedTitles.add(new TitleInfo(item.id, item.imageUrl));  // 添加选中的头衔
                        titleSelected = true;
                    }
                } else {
                    // 如果当前选择的title不是之前选中的，清空上次选择
                    if (titleSelected) {
                        // 移除上一个选中的
                        selectedTitles.remove(selectedTitles.size() - 1);
                        titleSelected = false;
                    }

                    // 更新checkBox状态
                    for (Integer pos : itemCheckBoxes.keySet()) {
                        // Only positions with a bound checkbox are visited, and a title is
                        // appended only when the tapped position is found. Example: with row 2
                        // selected, tapping row 4 removes row 2's entry above, then checks box 4,
                        // unchecks the others and appends row 4's title.
                        if (pos == position) {
                            itemCheckBoxes.get(pos).setChecked(true);
                            selectedTitles.add(new TitleInfo(item.id, item.imageUrl));  // 添加新选的头衔
                            titleSelected = true;
                        } else {
                            itemCheckBoxes.get(pos).setChecked(false);
                        }
                    }
                }

                // 通知选择状态变化
                if (viewHolder.cbTitleItemImage.isChecked()) {
                    // The listener must already be set through setSelectionListener. The flag
                    // passed is this row's final checked state. selectedPosition is then set to
                    // this row even after an uncheck, so the next tap on the same row takes the
                    // toggle branch and checks it again.
                    selectionListener.onSelectionChanged(itemCheckBoxes, selectedTitles, true);
                } else {
                    selectionListener.onSelectionChanged(itemCheckBoxes, selectedTitles, false);
                }

                // 更新选中的位置
                selectedPosition = position;


            }
        });

        viewHolder.layoutTitleItemExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles that cannot be exchanged get a one-button hint with the price in colored
                // font. All others get a two-button dialog.
                if (TextUtils.equals(item.exchangeStatus, "0")) {
                    CommonDialogUtils.INSTANCE.createHintDialog(context, context.getString(R.string.tips),
                            (SpannableStringBuilder) Html.fromHtml(context.getString(R.string.dz_string_exclusive_title_hint, "<font color=\"#F8AC40\">" + item.price + "</font>")),
                                    (dialog, which) -> {
                                    })
                            .show();
                } else {
                    CommonDialogUtils.INSTANCE.createTwoButtonDialog(context, context.getString(R.string.tips),
                            context.getString(R.string.dz_string_title_hint),
                            context.getString(R.string.dz_string_not_exchange),
                            context.getString(R.string.dz_string_immediately_exchange),
                                    (dialog, which) -> {
                                        // 打开商品详情页
                                        if (which == 3) {
                                            // Only the dialog callback value 3 opens the goods
                                            // detail page. The URL carries goodsId, the current
                                            // access token and fixed type and distinction
                                            // parameters, and the page title travels in the
                                            // bundle.
                                            String url = Constants.MY_PRIZES + "?id=" + item.goodsId + "&AccessToken=" + UserInfoManager.getInstance().accessToken + "&type=3&distinction=1";
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", context.getString(R.string.dz_string_goos_detail));
                                            RouterUtil.openUrl(context, url, bundle);
                                        }
                                    })
                            .show();
                }
            }
        });
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title_item_portrait)
        public ImageView ivTitleItemPortrait;//头像
        @BindView(R.id.layout_title_item_image)
        public LinearLayout layoutTitleItemImage;
        @BindView(R.id.cb_title_item_image)
        public CheckBox cbTitleItemImage;

        @BindView(R.id.layout_title_item_selected)
        public LinearLayout layoutHeadItemSelected;
        @BindView(R.id.cb_title_item_selected)
        public CheckBox cbtTitleItemSelected;

        @BindView(R.id.layout_title_item_label)
        public LinearLayout layoutTitleItemLabel;
        @BindView(R.id.tv_title_item_label_name)
        public TextView tvHeadTitleLabelName;
        @BindView(R.id.tv_title_item_name)
        public TextView tvTitleItemName;

        @BindView(R.id.layout_title_item_exchange)
        public LinearLayout layoutTitleItemExchange;

        @BindView(R.id.tv_title_item_price)
        public TextView tvTitleItemPrice;//价格
        @BindView(R.id.tv_title_item_exchange)
        public TextView tvTitleItemExchange;
        public TitleViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills these fields through
            // TitleNewAdapter$TitleViewHolder_ViewBinding, whose lookups require every id to be
            // present in the row layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps references, not copies, so taps mutate the caller's selectedTitles and uncheck the
     * caller's boxes. Call this before the first tap on a row image.
     */
    public void setCheckBoxesAndTitles(Map<Integer, CheckBox> checkBoxes, ArrayList<TitleInfo> selectedTitles) {
        this.checkBoxes = checkBoxes;
        this.selectedTitles = selectedTitles;
    }

    public void setHeadCheckBoxes(Map<Integer, CheckBox> headCheckBoxes) {
        this.headCheckBoxes = headCheckBoxes;
    }
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
