/*
 * Binds RewardRecordActivity's view fields to views looked up by id, and wires the offline and
 * load-failure layouts to the activity's retry methods; unbind undoes all of it. Each lookup
 * throws if the view is missing or has the wrong type. Clicks go through debouncing listeners,
 * which drop rapid repeat taps.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;


public class RewardRecordActivity_ViewBinding implements Unbinder {
  public RewardRecordActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  public View viewLoadlose;

  public View viewOffline;

  @UiThread
  public RewardRecordActivity_ViewBinding(RewardRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardRecordActivity_ViewBinding(final RewardRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sf_reward_record, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclview = Utils.findRequiredViewAsType(source, R.id.rv_reward_record, "field 'mRecyclview'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.fl_reward_record, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    viewOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforOnffile();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    viewLoadlose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforLoadLose();
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.id_bab_activity_actionBar, "field 'actionBar'", SyvimexActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardRecordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclview = null;
    target.content = null;
    target.offline = null;
    target.loadlose = null;
    target.actionBar = null;

    // Removing the listeners drops their references back to the activity.
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLoadlose.setOnClickListener(null);
    viewLoadlose = null;
  }
}
