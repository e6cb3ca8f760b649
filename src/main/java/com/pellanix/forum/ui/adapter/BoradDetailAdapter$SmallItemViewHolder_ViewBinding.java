/*
 * Binds a SmallItemViewHolder's twelve view fields by resource id from the compact row's root view
 * and nulls them on unbind, under the same once-only rule as the large-card binding.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;


public class BoradDetailAdapter$SmallItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a second unbind throw.
   */
  public BoradDetailAdapter.SmallItemViewHolder target;

  /**
   * Every lookup throws if its id is absent from source or is of another class, so the compact
   * layout must contain all twelve ids with these types.
   */
  @UiThread
  public BoradDetailAdapter$SmallItemViewHolder_ViewBinding(
      BoradDetailAdapter.SmallItemViewHolder target, View source) {
    this.target = target;

    target.tv_small_title = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tv_small_title'", TextView.class);
    target.tv_small_content = Utils.findRequiredViewAsType(source, R.id.tv_small_content, "field 'tv_small_content'", TextView.class);
    target.tv_small_name = Utils.findRequiredViewAsType(source, R.id.tv_small_name, "field 'tv_small_name'", TextView.class);
    target.tv_small_time = Utils.findRequiredViewAsType(source, R.id.tv_small_time, "field 'tv_small_time'", TextView.class);
    // Several ids are shared with the large-card layout (tv_post_browse_count, rtv_reward_number,
    // cb_topic_thumbs_num, tv_post_comment_num, iv_icon_lock_post, item_layout), but here they
    // land in differently named fields. For example, tv_post_browse_count goes to
    // tv_small_browse_count.
    target.tv_small_browse_count = Utils.findRequiredViewAsType(source, R.id.tv_post_browse_count, "field 'tv_small_browse_count'", TextView.class);
    target.rtv_reward_number = Utils.findRequiredViewAsType(source, R.id.rtv_reward_number, "field 'rtv_reward_number'", RotateTextView.class);
    target.iv_small_pic = Utils.findRequiredViewAsType(source, R.id.iv_small_pic, "field 'iv_small_pic'", ImageView.class);
    target.play_layout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'play_layout'", RelativeLayout.class);
    target.cb_topic_thumbs_num = Utils.findRequiredViewAsType(source, R.id.cb_topic_thumbs_num, "field 'cb_topic_thumbs_num'", CheckBox.class);
    target.tv_post_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_post_comment_num, "field 'tv_post_comment_num'", TextView.class);
    target.iv_icon_lock_post = Utils.findRequiredViewAsType(source, R.id.iv_icon_lock_post, "field 'iv_icon_lock_post'", ImageView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing the target before the views makes repeat calls fail fast. The fields
    // then stay null until a new binding is made for the holder.
    BoradDetailAdapter.SmallItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_small_title = null;
    target.tv_small_content = null;
    target.tv_small_name = null;
    target.tv_small_time = null;
    target.tv_small_browse_count = null;
    target.rtv_reward_number = null;
    target.iv_small_pic = null;
    target.play_layout = null;
    target.cb_topic_thumbs_num = null;
    target.tv_post_comment_num = null;
    target.iv_icon_lock_post = null;
    target.item_layout = null;
  }
}
