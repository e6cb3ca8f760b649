/*
 * Connects each view field of a reward-record row holder to its view in the row, and later
 * releases them. The constructor looks up every field in source by resource id, with a type check.
 * Calling unbind clears the fields and detaches the holder, so a binding can be released only
 * once.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RewardRecordAdapter.MyViewHolder target;

    @UiThread
    public RewardRecordAdapter$MyViewHolder_ViewBinding(RewardRecordAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mHv_headphoto = Utils.findRequiredViewAsType(source, R.id.hv_item_rewardrecord_headphoto, "field 'mHv_headphoto'", CircleImageView.class);
        target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_name, "field 'mTv_name'", TextView.class);
        target.mTv_bmbeans = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_bmbeans, "field 'mTv_bmbeans'", TextView.class);
        target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_content, "field 'mTv_content'", TextView.class);
        // The holder declares this field as a LinearLayout, so the type check here expects a
        // LinearLayout under this id.
        target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
        target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
        target.mScrollTouxian = Utils.findRequiredViewAsType(source, R.id.scroll_touxian, "field 'mScrollTouxian'", HorizontalScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before any views are released.
        // A second unbind call therefore hits the null check and throws instead of running again.
        RewardRecordAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHv_headphoto = null;
        target.mTv_name = null;
        target.mTv_bmbeans = null;
        target.mTv_content = null;
        target.mIv_touxian = null;
        target.mIvHeaFrame = null;
        target.mScrollTouxian = null;
    }
}
