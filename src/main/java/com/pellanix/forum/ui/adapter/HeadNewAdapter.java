/*
 * Lists avatar items for exchange. Each row shows a portrait, a name, and either a coloured price
 * followed by a string resource or the fixed text "无法兑换". Tapping the portrait area toggles a
 * single checked image box; tapping the exchange area opens a dialog. onBindViewHolder fills the
 * row, moves the holder's image checkbox to its new position key in imageCheckBoxes, unchecks it,
 * and installs both click handlers. The image handler clears externalCheckBoxes, sets the boxes,
 * and reports the chosen image URL or null to HeadNewSelectListener. The exchange handler shows a
 * tip for items whose exchangeable is "0", and otherwise a confirm dialog that can open a web page
 * for the item.
 */
package com.pellanix.forum.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import app.forum.core.ui.view.HeadItemService;
import app.common.EventTracker;
import app.common.ImageLoader;
import com.torvenix.pellanix.common.utils.RouterUtil;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.common.Constants;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.common.base.view.list.BaseListAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 我的头像挂在列表adapter
 */
public class HeadNewAdapter extends BaseListAdapter<HeadItemBean> {

    public HeadNewSelectListener listener;

    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> imageCheckBoxes = new HashMap<>();
    /**
     * Every box in it is unchecked on each portrait tap. When it is null, that step is skipped.
     */
    public Map<Integer, CheckBox> externalCheckBoxes;
    /**
     * Only stored. No shown method reads it.
     */
    public Map<Integer, CheckBox> pendingCheckBoxes;
    @SuppressLint("UseSparseArrays")
    public Map<Integer, CheckBox> selectCheckBoxes = new HashMap<>();

    public Context context;
    public HeadItemService selectHandler;
    /**
     * Starts at 0. A first tap on row 0 takes the toggle branch, finds the box unchecked after
     * binding, checks it, and reports the URL.
     */
    public int selectedPosition;

    public interface HeadNewSelectListener {
        /**
         * 选中返回，未选返回null
         */
        void onSelectionChangedWithImage(Map<Integer, CheckBox> imageCheckBoxes, String image);

        void onSelectionChanged(Map<Integer, CheckBox> selectCheckBoxes);

    }

    public HeadNewAdapter(Context context, HeadItemService selectHandler) {
        this.context = context;
        this.selectHandler = selectHandler;
    }

    public void setExternalCheckBoxes(Map<Integer, CheckBox> externalCheckBoxes) {
        this.externalCheckBoxes = externalCheckBoxes;
    }

    /**
     * Unlike the other adapter's setter, this one only stores the map and does not notify the
     * listener.
     */
    public void setPendingCheckBoxes(Map<Integer, CheckBox> pendingCheckBoxes) {
        this.pendingCheckBoxes = pendingCheckBoxes;
    }

    public void setListener(HeadNewSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_head_layout, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        final HeadViewHolder headHolder = (HeadViewHolder) holder;
        headHolder.itemView.setTag(position);
        final HeadItemBean item = getDataList().get(position);
        if (item == null) return;

        // Both visibilities are set on every bind, so the shared row layout always hides the
        // selected area and shows the exchange area here.
        headHolder.layoutHeadItemSelected.setVisibility(View.GONE);
        headHolder.layoutHeadItemExchange.setVisibility(View.VISIBLE);

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        imageLoader.loadImage(context, item.imageUrl,
                        headHolder.ivHeadItemPortrait);
        headHolder.tvHeadItemName.setText(item.name);

        // When exchangeable is "0", the label shows, the exchange text hides, and the price is
        // replaced by fixed text. Any other value hides the label and shows the price.
        if (TextUtils.equals(item.exchangeable, "0")) {
            headHolder.layoutHeadItemLabel.setVisibility(View.VISIBLE);
            headHolder.tvHeadItemExchange.setVisibility(View.GONE);
            headHolder.tvHeadItemPrice.setText("无法兑换");
        } else {
            headHolder.layoutHeadItemLabel.setVisibility(View.GONE);
            headHolder.tvHeadItemExchange.setVisibility(View.VISIBLE);
            // Html.fromHtml colours only the price, and the string resource follows it uncoloured.
            // A null price is concatenated as the text "null".
            headHolder.tvHeadItemPrice.setText(Html.fromHtml("<font color=\"#F8AC40\">" + item.price + "</font>" + context.getString(R.string.syvimex_bean)));
        }

        // Removing by value drops any key still pointing to this recycled box. For example, a box
        // moved from position 2 to position 9 ends up recorded only under 9.
        imageCheckBoxes.values().removeAll(Collections.singleton(headHolder.cbHeadItemImage));
        imageCheckBoxes.put(position, headHolder.cbHeadItemImage);
        // Every bind unchecks the box, while selectedPosition keeps its value. A row scrolled away
        // and back shows unchecked, and the next tap on it checks it again through the toggle
        // branch.
        headHolder.cbHeadItemImage.setChecked(false);

        headHolder.layoutHeadItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.onEvent(context, "头像挂件", item.name);
                if (externalCheckBoxes != null) {
                    for (int current : externalCheckBoxes.keySet()) {
                        externalCheckBoxes.get(current).setChecked(false);
                    }
                }

                // Tapping the same row toggles it. Checking reports the URL; unchecking reports
                // null to both listener methods.
                if (selectedPosition == position) {
                    if (headHolder.cbHeadItemImage.isChecked()) {
                        headHolder.cbHeadItemImage.setChecked(false);
                        listener.onSelectionChangedWithImage(imageCheckBoxes, null);
                        listener.onSelectionChanged(null);
                    } else {
                        headHolder.cbHeadItemImage.setChecked(true);
                        listener.onSelectionChangedWithImage(imageCheckBoxes, item.imageUrl);
                    }
                } else {
                    // Boxes are matched by key rather than identity. The clicked row's box is
                    // always stored under its own position, because bind has just put it there.
                    for (int current : imageCheckBoxes.keySet()) {
                        if (current == position) {
                            imageCheckBoxes.get(current).setChecked(true);
                        } else {
                            imageCheckBoxes.get(current).setChecked(false);
                        }
                    }
                    listener.onSelectionChangedWithImage(imageCheckBoxes, item.imageUrl);
                }
                // Recorded after both branches, including after an uncheck.
                selectedPosition = position;
            }
        });

        headHolder.layoutHeadItemExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For exchangeable "0", a tip dialog shows the hint string with the coloured price
                // passed as its format argument. The cast throws ClassCastException if
                // Html.fromHtml returns any other Spanned type.
                if (TextUtils.equals(item.exchangeable, "0")) {
                    SpannableStringBuilder style = new SpannableStringBuilder(context.getString(R.string.dz_string_exclusive_head_hint));
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)), 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CommonDialogUtils.INSTANCE.createTipDialog(context,
                            context.getResources().getString(R.string.tips),
                            (SpannableStringBuilder) Html.fromHtml(context.getString(R.string.dz_string_exclusive_head_hint, "<font color=\"#F8AC40\">" + item.price + "</font>")),
                            (dialog, which) -> {

                            }).show();
                } else {
                    // Any other item gets a two-button confirm dialog. Only a result of 3 opens
                    // the item page.
                    CommonDialogUtils.INSTANCE.createConfirmDialog(context,
                            context.getResources().getString(R.string.tips),
                            context.getResources().getString(R.string.dz_string_head_hint),
                            context.getResources().getString(R.string.dz_string_not_exchange), context.getResources().getString(R.string.dz_string_immediately_exchange),
                            (dialog, result) -> {
                                if (result == 3) {
                                    // goodsId and the user's token are read at click time, not at
                                    // bind time, and appended as query parameters to
                                    // Constants.MY_PRIZES.
                                    String url = Constants.MY_PRIZES + "?id=" + item.goodsId + "&AccessToken=" + UserInfoManager.getUserInfo().token + "&type=3&distinction=1";
                                    Bundle bundle = new Bundle();
                                    // The title is passed in a Bundle along with the URL to
                                    // RouterUtil.openWebPage.
                                    bundle.putString("title", context.getString(R.string.dz_string_goos_detail));
                                    RouterUtil.openWebPage(context, url, bundle);
                                }
                            }).show();
                }

            }
        });
    }

    /**
     * Inner class with the same view fields as the other adapter's holder, filled by its own
     * binding class.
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
        @BindView(R2.id.cb_head_item_selected)
        public CheckBox cbHeadItemSelected;
        @BindView(R2.id.layout_head_item_selected)
        public LinearLayout layoutHeadItemSelected;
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
            // Must run before onBindViewHolder reads any of the fields, which it does without null
            // checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
