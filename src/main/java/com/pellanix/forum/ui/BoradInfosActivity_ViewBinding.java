/*
 * Wires BoradInfosActivity's fields to views looked up by id under a root view, and attaches click
 * handlers to the two error panels so they call the retry methods. unbind reverses this: it nulls
 * every field it set and removes both click listeners. The activity-only constructor uses the
 * window's decor view as the lookup root.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

public class BoradInfosActivity_ViewBinding implements Unbinder {
    public BoradInfosActivity target;
    /**
     * Kept so unbind can remove the click listeners after the activity's fields have been nulled.
     */
    public View offlineView;
    public View loadloseView;
    @UiThread
    public BoradInfosActivity_ViewBinding(BoradInfosActivity target) {
        // The decor view is the root of the activity window, so every id in the set layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoradInfosActivity_ViewBinding(final BoradInfosActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has the wrong type; the quoted
        // description names the field in that error.
        target.mSv_Icon = Utils.findRequiredViewAsType(source, R.id.sv_boradinfos_icon, "field 'mSv_Icon'", ForumRoundCardImageView.class);
        target.mTv_Name = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_name, "field 'mTv_Name'", TextView.class);
        target.mTv_Post = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_post, "field 'mTv_Post'", TextView.class);
        target.mTv_PostNumb = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_postnumb, "field 'mTv_PostNumb'", TextView.class);
        target.mTv_Introduction = Utils.findRequiredViewAsType(source, R.id.tv_boradinfos_introduction, "field 'mTv_Introduction'", TextView.class);
        target.mRl_info = Utils.findRequiredViewAsType(source, R.id.rl_boradinfo, "field 'mRl_info'", RelativeLayout.class);
        target.mInfos = Utils.findRequiredViewAsType(source, R.id.ll_boradinfos_infos, "field 'mInfos'", LinearLayout.class);
        target.mSf_Refresh = Utils.findRequiredViewAsType(source, R.id.sf_borad_refresh, "field 'mSf_Refresh'", SwipeRefreshLayout.class);
        // A single lookup serves both the offline field and its click handler, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
        target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        offlineView = view;
        // The debouncing listener lets one tap through and drops repeats that arrive before it
        // re-enables, so a rapid double tap triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforOnffile();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
        target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        loadloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforLoadLose();
            }
        });
        target.mNv_content = Utils.findRequiredViewAsType(source, R.id.nv_boradinfos, "field 'mNv_content'", NestedScrollView.class);
        target.mFl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFl_content'", FrameLayout.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_boradinfos_progressbar, "field 'mProgressbar'", CommonProgressBar.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.id_bab_activity_actionBar, "field 'actionBar'", SyvimexActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoradInfosActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a failure partway through still counts the
        // binding as released.
        this.target = null;

        target.mSv_Icon = null;
        target.mTv_Name = null;
        target.mTv_Post = null;
        target.mTv_PostNumb = null;
        target.mTv_Introduction = null;
        target.mRl_info = null;
        target.mInfos = null;
        target.mSf_Refresh = null;
        target.offline = null;
        target.loadlose = null;
        target.mNv_content = null;
        target.mFl_content = null;
        target.mProgressbar = null;
        target.actionBar = null;

        // Removing the listeners drops their references to the activity held through target.
        offlineView.setOnClickListener(null);
        offlineView = null;
        loadloseView.setOnClickListener(null);
        loadloseView = null;
    }
}
