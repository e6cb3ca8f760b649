/*
 * Binds the views of one collected-post row to the public fields of
 * PersonalCollectAdapter.MyViewHolder and later clears them. The constructor finds each field's
 * view under the given root by resource id and stores it on the holder. unbind drops the holder
 * reference and nulls those same fields. The binding is meant to be created once per holder and
 * unbound at most once, since a second unbind throws.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the caller can keep this object and release the holder's view references
 * later.
 */
public class PersonalCollectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is non-null from construction until unbind, which sets it
   * to null and relies on that to detect a repeated call.
   */
  public PersonalCollectAdapter.MyViewHolder target;

  @UiThread
  public PersonalCollectAdapter$MyViewHolder_ViewBinding(PersonalCollectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source or the binding fails, and the
    // quoted field text only labels that failure. All fourteen lookups are required, so the row
    // layout must contain every one of these ids.
    target.mFl_More = Utils.findRequiredViewAsType(source, R.id.fl_mycollect_more, "field 'mFl_More'", FrameLayout.class);
    target.mHv_Postphoto = Utils.findRequiredViewAsType(source, R.id.hv_mycollect_postphoto, "field 'mHv_Postphoto'", CircleImageView.class);
    target.mTv_UserNick = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_postname, "field 'mTv_UserNick'", TextView.class);
    target.mLl_Head = Utils.findRequiredViewAsType(source, R.id.ll_mycollect_head, "field 'mLl_Head'", LinearLayout.class);
    target.mTv_Postcontent = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_postcontent, "field 'mTv_Postcontent'", TextView.class);
    target.mPl_Insertphoto = Utils.findRequiredViewAsType(source, R.id.pl_mycollect_insertphoto, "field 'mPl_Insertphoto'", PatternListView.class);
    target.mTv_Posttime = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_posttime, "field 'mTv_Posttime'", TextView.class);
    target.mTv_BrowseNumb = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_looknumb, "field 'mTv_BrowseNumb'", TextView.class);
    target.mTv_CommentNum = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_offernumb, "field 'mTv_CommentNum'", TextView.class);
    target.mTv_PostName = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_posttitle, "field 'mTv_PostName'", TextView.class);
    // The view with id iv_board_touxian is cast to LinearLayout, so the layout must declare it as
    // one.
    target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
    target.rtvRewardNumber = Utils.findRequiredViewAsType(source, R.id.rtv_reward_number, "field 'rtvRewardNumber'", RotateTextView.class);
    target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
    target.mScrollTouxian = Utils.findRequiredViewAsType(source, R.id.scroll_touxian, "field 'mScrollTouxian'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCollectAdapter.MyViewHolder target = this.target;
    // Read into a local first so the null check and the clearing below work on the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above instead of running
    // again.
    this.target = null;

    // Nulls the same fourteen fields the constructor set, so the holder keeps no views after
    // unbinding.
    target.mFl_More = null;
    target.mHv_Postphoto = null;
    target.mTv_UserNick = null;
    target.mLl_Head = null;
    target.mTv_Postcontent = null;
    target.mPl_Insertphoto = null;
    target.mTv_Posttime = null;
    target.mTv_BrowseNumb = null;
    target.mTv_CommentNum = null;
    target.mTv_PostName = null;
    target.mIv_touxian = null;
    target.rtvRewardNumber = null;
    target.mIvHeaFrame = null;
    target.mScrollTouxian = null;
  }
}
