/*
 * Binds RewardDialogActivity's views into its fields from a root view, and routes taps on its two
 * status layouts to activity.onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners. Each lookup is required and throws when the id is absent, so the
 * binding can only be built once the activity's layout is in place. unbind may be called only
 * once.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  public RewardDialogActivity activity;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  public View loadloseView;
  public View offlineView;

  @UiThread
  public RewardDialogActivity_ViewBinding(RewardDialogActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RewardDialogActivity_ViewBinding(final RewardDialogActivity activity, View source) {
    this.activity = activity;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted field name goes into that error message.
    activity.mHvRewardHeadphoto = Utils.findRequiredViewAsType(
        source, R.id.hv_reward_headphoto, "field 'mHvRewardHeadphoto'", CircleImageView.class);
    activity.mTvRewardAdminname =
        Utils.findRequiredViewAsType(source, R.id.tv_reward_adminname, "field 'mTvRewardAdminname'", TextView.class);
    activity.mTvRewardPostsign =
        Utils.findRequiredViewAsType(source, R.id.tv_reward_postsign, "field 'mTvRewardPostsign'", TextView.class);
    activity.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
    activity.mTvRewardRewardnumb =
        Utils.findRequiredViewAsType(source, R.id.tv_reward_rewardnumb, "field 'mTvRewardRewardnumb'", TextView.class);
    activity.mTvRewardBmbeansnumb =
        Utils.findRequiredViewAsType(source, R.id.tv_reward_bmbeansnumb, "field 'mTvRewardBmbeansnumb'", TextView.class);
    activity.mRb_one     = Utils.findRequiredViewAsType(source, R.id.rb_reward_one, "field 'mRb_one'", RadioButton.class);
    activity.mRb_two     = Utils.findRequiredViewAsType(source, R.id.rb_reward_two, "field 'mRb_two'", RadioButton.class);
    activity.mRb_three   = Utils.findRequiredViewAsType(source, R.id.rb_reward_three, "field 'mRb_three'", RadioButton.class);
    activity.mRb_four    = Utils.findRequiredViewAsType(source, R.id.rb_reward_four, "field 'mRb_four'", RadioButton.class);
    activity.mRb_five    = Utils.findRequiredViewAsType(source, R.id.rb_reward_five, "field 'mRb_five'", RadioButton.class);
    activity.mEt_other = Utils.findRequiredViewAsType(source, R.id.et_reward_other, "field 'mEt_other'", EditText.class);
    activity.mRgRewardGroup =
        Utils.findRequiredViewAsType(source, R.id.rg_reward_group, "field 'mRgRewardGroup'", ForumRadioGroup.class);
    activity.mEtReward   = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'mEtReward'", EditText.class);
    activity.mIvRewardRefresh =
        Utils.findRequiredViewAsType(source, R.id.iv_reward_refresh, "field 'mIvRewardRefresh'", ImageView.class);
    activity.mBtnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'mBtnReward'", Button.class);
    activity.mLlRewardList =
        Utils.findRequiredViewAsType(source, R.id.ll_reward_list, "field 'mLlRewardList'", LinearLayout.class);
    activity.mLlRewardMore =
        Utils.findRequiredViewAsType(source, R.id.ll_reward_more, "field 'mLlRewardMore'", LinearLayout.class);
    activity.mLl_content = Utils.findRequiredViewAsType(source, R.id.ll_reward_content, "field 'mLl_content'", LinearLayout.class);
    // Looked up as a plain View first so that the same instance gets both the typed field and the
    // click listener.
    View loadlose =
            Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onViewClicked'");
    activity.loadlose = Utils.castView(loadlose, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    loadloseView = loadlose;
    // A debounced listener, so a quick burst of taps produces a single call. Both this layout and
    // offline call the same onViewClicked with the tapped view.
    loadlose.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    View offline = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onViewClicked'");
    activity.offline = Utils.castView(offline, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    offlineView = offline;
    offline.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    activity.mIv_touxian =
            Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
    activity.mIvHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeadFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDialogActivity activity = this.activity;
    // A second unbind throws rather than passing silently.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.activity = null;

    // Nulls every bound field so the activity keeps no view references after unbinding.
    activity.mHvRewardHeadphoto   = null;
    activity.mTvRewardAdminname   = null;
    activity.mTvRewardPostsign    = null;
    activity.mIvRewardIcon        = null;
    activity.mTvRewardRewardnumb  = null;
    activity.mTvRewardBmbeansnumb = null;
    activity.mRb_one              = null;
    activity.mRb_two              = null;
    activity.mRb_three            = null;
    activity.mRb_four             = null;
    activity.mRb_five             = null;
    activity.mEt_other            = null;
    activity.mRgRewardGroup       = null;
    activity.mEtReward            = null;
    activity.mIvRewardRefresh     = null;
    activity.mBtnReward           = null;
    activity.mLlRewardList        = null;
    activity.mLlRewardMore        = null;
    activity.mLl_content          = null;

    activity.loadlose = null;
    activity.offline = null;
    activity.mIv_touxian = null;
    activity.mIvHeadFrame = null;

    // Detaches the listeners, which capture the activity, then drops the stored views.
    loadloseView.setOnClickListener(null);
    loadloseView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
  }
}
