/*
 * Looks up the six views of a reply row by resource id and stores them on
 * PersonalOfferAdapter.MyViewHolder, then clears them on unbind. A second unbind throws because
 * the target is already null.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the holder until unbind so the same fields can be nulled later.
 */
public class PersonalOfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public PersonalOfferAdapter.MyViewHolder target;

  @UiThread
  public PersonalOfferAdapter$MyViewHolder_ViewBinding(PersonalOfferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each view is required: a missing id or a view of another type makes the lookup fail, and the
    // quoted field name appears in the error.
    target.mHv_HeadPhoto = Utils.findRequiredViewAsType(source, R.id.hv_myoffer_headphoto, "field 'mHv_HeadPhoto'", CircleImageView.class);
    target.mTv_UserNick = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_usernick, "field 'mTv_UserNick'", TextView.class);
    target.mTv_ReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_replytime, "field 'mTv_ReplyTime'", TextView.class);
    target.mTv_PostName = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_postname, "field 'mTv_PostName'", TextView.class);
    target.mTv_ReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_replycontent, "field 'mTv_ReplyContent'", TextView.class);
    target.mIvDelState = Utils.findRequiredViewAsType(source, R.id.iv_del_state, "field 'mIvDelState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalOfferAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so this
    // check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields the constructor assigns, so none of them keeps a view after
    // unbinding.
    target.mHv_HeadPhoto = null;
    target.mTv_UserNick = null;
    target.mTv_ReplyTime = null;
    target.mTv_PostName = null;
    target.mTv_ReplyContent = null;
    target.mIvDelState = null;
  }
}
