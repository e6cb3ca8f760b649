/*
 * Connects each view field of a TitleNewAdapter.TitleViewHolder to its view in an inflated title
 * row, and later clears those fields. The constructor looks up eleven views by id and writes them
 * into the holder. unbind nulls the same eleven fields and can run only once per binding.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

public class TitleNewAdapter$TitleViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    public TitleNewAdapter.TitleViewHolder target;

    /**
     * Must run on the UI thread. source is the row view that the holder wraps, and every lookup is
     * required, so the row layout must contain all eleven ids.
     */
    @UiThread
    public TitleNewAdapter$TitleViewHolder_ViewBinding(TitleNewAdapter.TitleViewHolder target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the given class. A missing view or a
        // wrong type raises an exception whose message names the quoted field.
        target.ivTitleItemPortrait = Utils.findRequiredViewAsType(source, R.id.iv_title_item_portrait, "field 'ivTitleItemPortrait'", ImageView.class);
        target.layoutTitleItemImage = Utils.findRequiredViewAsType(source, R.id.layout_title_item_image, "field 'layoutTitleItemImage'", LinearLayout.class);
        target.cbTitleItemImage = Utils.findRequiredViewAsType(source, R.id.cb_title_item_image, "field 'cbTitleItemImage'", CheckBox.class);

        // The field layoutHeadItemSelected is filled from the layout_title_item_selected id, and
        // the adapter reads it under that field name.
        target.layoutHeadItemSelected = Utils.findRequiredViewAsType(source, R.id.layout_title_item_selected, "field 'layoutHeadItemSelected'", LinearLayout.class);
        target.cbtTitleItemSelected = Utils.findRequiredViewAsType(source, R.id.cb_title_item_selected, "field 'cbtTitleItemSelected'", CheckBox.class);

        target.layoutTitleItemLabel = Utils.findRequiredViewAsType(source, R.id.layout_title_item_label, "field 'layoutTitleItemLabel'", LinearLayout.class);
        target.tvHeadTitleLabelName = Utils.findRequiredViewAsType(source, R.id.tv_title_item_label_name, "field 'tvHeadTitleLabelName'", TextView.class);
        target.tvTitleItemName = Utils.findRequiredViewAsType(source, R.id.tv_title_item_name, "field 'tvTitleItemName'", TextView.class);

        target.layoutTitleItemExchange = Utils.findRequiredViewAsType(source, R.id.layout_title_item_exchange, "field 'layoutTitleItemExchange'", LinearLayout.class);
        target.tvTitleItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_title_item_price, "field 'tvTitleItemPrice'", TextView.class);
        target.tvTitleItemExchange = Utils.findRequiredViewAsType(source, R.id.tv_title_item_exchange, "field 'tvTitleItemExchange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleNewAdapter.TitleViewHolder target = this.target;
        // A null target means unbind already ran. target is cleared before the fields, so a repeat
        // call always stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleItemPortrait = null;
        target.layoutTitleItemImage = null;
        target.cbTitleItemImage = null;


        target.layoutHeadItemSelected = null;
        target.cbtTitleItemSelected = null;

        target.layoutTitleItemLabel = null;
        target.tvHeadTitleLabelName = null;
        target.tvTitleItemName = null;

        target.layoutTitleItemExchange = null;
        target.tvTitleItemPrice = null;
        target.tvTitleItemExchange = null;
    }
}
