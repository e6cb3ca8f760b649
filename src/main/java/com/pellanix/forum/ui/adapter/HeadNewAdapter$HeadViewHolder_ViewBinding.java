/*
 * Sets each view field of a HeadNewAdapter.HeadViewHolder to the child view found by resource id
 * in the row layout, and clears those fields again on release. Construction does all twelve
 * lookups at once and stores the results in the holder's public fields. unbind() undoes this: it
 * forgets the holder and nulls every field. A binding instance is used once: created when the
 * holder is built, and unbound no more than one time.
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


public class HeadNewAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs. unbind() uses a null value to detect a repeated call.
   */
  public HeadNewAdapter.HeadViewHolder target;

  @UiThread
  public HeadNewAdapter$HeadViewHolder_ViewBinding(HeadNewAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or if the view is not of the
    // stated class. The quoted text names the field in the error, so layout mismatches show up as
    // soon as a holder is created.
    target.ivHeadItemPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_item_portrait, "field 'ivHeadItemPortrait'", ImageView.class);
    target.layoutHeadItemImage = Utils.findRequiredViewAsType(source, R.id.layout_head_item_image, "field 'layoutHeadItemImage'", LinearLayout.class);
    target.cbHeadItemImage = Utils.findRequiredViewAsType(source, R.id.cb_head_item_image, "field 'cbHeadItemImage'", CheckBox.class);
    // No class is given here because the target field is a plain View, so any view type fits.
    target.viewHeadItemSelectedBg = Utils.findRequiredView(source, R.id.view_head_item_selected_bg, "field 'viewHeadItemSelectedBg'");
    target.cbHeadItemSelected = Utils.findRequiredViewAsType(source, R.id.cb_head_item_selected, "field 'cbHeadItemSelected'", CheckBox.class);
    target.layoutHeadItemSelected = Utils.findRequiredViewAsType(source, R.id.layout_head_item_selected, "field 'layoutHeadItemSelected'", LinearLayout.class);
    target.layoutHeadItemLabel = Utils.findRequiredViewAsType(source, R.id.layout_head_item_label, "field 'layoutHeadItemLabel'", LinearLayout.class);
    target.tvHeadItemLabelName = Utils.findRequiredViewAsType(source, R.id.tv_head_item_label_name, "field 'tvHeadItemLabelName'", TextView.class);
    target.tvHeadItemName = Utils.findRequiredViewAsType(source, R.id.tv_head_item_name, "field 'tvHeadItemName'", TextView.class);
    target.layoutHeadItemExchange = Utils.findRequiredViewAsType(source, R.id.layout_head_item_exchange, "field 'layoutHeadItemExchange'", LinearLayout.class);
    target.tvHeadItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_item_price, "field 'tvHeadItemPrice'", TextView.class);
    target.tvHeadItemExchange = Utils.findRequiredViewAsType(source, R.id.tv_head_item_exchange, "field 'tvHeadItemExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadNewAdapter.HeadViewHolder target = this.target;
    // Unbinding twice is treated as an error, not ignored, so callers must track their own unbind
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means any repeated call fails at the check above.
    this.target = null;

    // Once the fields are nulled, the holder no longer keeps its views reachable, and any later
    // use of these fields throws NullPointerException.
    target.ivHeadItemPortrait = null;
    target.layoutHeadItemImage = null;
    target.cbHeadItemImage = null;
    target.viewHeadItemSelectedBg = null;
    target.cbHeadItemSelected = null;
    target.layoutHeadItemSelected = null;
    target.layoutHeadItemLabel = null;
    target.tvHeadItemLabelName = null;
    target.tvHeadItemName = null;
    target.layoutHeadItemExchange = null;
    target.tvHeadItemPrice = null;
    target.tvHeadItemExchange = null;
  }
}
