/*
 * Binds the nine views of the complaint screen onto ComplaintActivity's public fields, using the
 * same IDs as the activity's @BindView annotations, and clears them again in unbind. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a missing
 * ID or a view of another class throws IllegalStateException naming the field. No click listeners
 * are attached, so unbind only nulls the fields, and a second call throws.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ComplaintActivity_ViewBinding implements Unbinder {
  public ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view makes the whole window hierarchy the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a lookup fails.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "" + "field 'actionBar'", SyvimexActionBar.class);
    target.mIvComplaintPortrait = Utils.findRequiredViewAsType(source, R.id.iv_complaint_portrait, "field 'mIvComplaintPortrait'", CircleImageView.class);
    target.mIvComplaintNick = Utils.findRequiredViewAsType(source, R.id.tv_complaint_nick, "field 'mIvComplaintNick'", TextView.class);
    target.mIvComplaintContent = Utils.findRequiredViewAsType(source, R.id.tv_complaint_content, "field 'mIvComplaintContent'", TextView.class);
    target.mIvComplaintImage = Utils.findRequiredViewAsType(source, R.id.iv_complaint_image, "field 'mIvComplaintImage'", ImageView.class);
    target.mRvComplaintList = Utils.findRequiredViewAsType(source, R.id.rv_complaint_list, "field 'mRvComplaintList'", RecyclerView.class);
    target.mEtComplaintDescribe = Utils.findRequiredViewAsType(source, R.id.et_complaint_describe, "field 'mEtComplaintDescribe'", EditText.class);
    target.mLayoutComplaintImage = Utils.findRequiredViewAsType(source, R.id.layout_complaint_image, "field 'mLayoutComplaintImage'", LinearLayout.class);
    target.mTvComplaintExplain = Utils.findRequiredViewAsType(source, R.id.tv_complaint_explain, "field 'mTvComplaintExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so a repeat call finds null and throws instead of
    // nulling the fields again.
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mIvComplaintPortrait = null;
    target.mIvComplaintNick = null;
    target.mIvComplaintContent = null;
    target.mIvComplaintImage = null;
    target.mRvComplaintList = null;
    target.mEtComplaintDescribe = null;
    target.mLayoutComplaintImage = null;
    target.mTvComplaintExplain = null;
  }
}
