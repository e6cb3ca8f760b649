/*
 * Binds BoradDetailActivity's views from a root view. Every id is looked up, cast and stored in an
 * activity field, and five views get click listeners that forward to activity methods. The
 * offline, load-failure and empty pages each call their own retry method, the back button calls
 * clikeViewBack, and the manage-message frame calls jumpToAuditList. The five clickable views are
 * kept in this binding's fields so that unbind can remove their listeners after clearing all the
 * activity fields. unbind is single use: it nulls target and throws if target is already null.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binder.internal.DebouncedClickListener;
import binder.internal.ViewFinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BoradDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  public BoradDetailActivity target;

  /**
   * This View field and the four below exist only for unbind, which uses them to detach each click
   * listener.
   */
  public View offlineView;

  public View loadLoseView;

  public View emptyPageView;

  public View backView;

  public View auditView;

  @UiThread
  public BoradDetailActivity_ViewBinding(BoradDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoradDetailActivity_ViewBinding(final BoradDetailActivity target, View source) {
    this.target = target;

    // Holds the view currently being wired when that view needs both a typed field and a listener.
    View view;
    target.swipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // Tapping the offline page calls onRetryforOnffile. The load-failure and empty pages below
    // follow the same pattern with their own methods.
    view = ViewFinder.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline = ViewFinder.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    offlineView = view;
    // The listener is an anonymous class that captures target, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforOnffile();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose = ViewFinder.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    loadLoseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforLoadLose();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
    target.emptyView = ViewFinder.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    emptyPageView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforEmpty();
      }
    });
    // The permission page is bound as a field only and gets no listener in this class.
    target.permission = ViewFinder.findRequiredViewAsType(source, R.id.view_default_page_permission, "field 'permission'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ib_view_back, "field 'mIbViewBack' and method 'clikeViewBack'");
    target.mIbViewBack = ViewFinder.castView(view, R.id.ib_view_back, "field 'mIbViewBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikeViewBack();
      }
    });
    target.mTvTile = ViewFinder.findRequiredViewAsType(source, R.id.id_tv_view_title, "field 'mTvTile'", TextView.class);
    // The manage-message layout is stored as mFLayoutAudit, and tapping it calls jumpToAuditList.
    view = ViewFinder.findRequiredView(source, R.id.layout_manage_msg, "field 'mFLayoutAudit' and method 'jumpToAuditList'");
    target.mFLayoutAudit = ViewFinder.castView(view, R.id.layout_manage_msg, "field 'mFLayoutAudit'", FrameLayout.class);
    auditView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAuditList();
      }
    });
    target.mTvAuditReadCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_audit_read_count, "field 'mTvAuditReadCount'", TextView.class);
    // The add-post frame and the drafts and search icons are bound without listeners in this
    // class.
    target.mFLayoutAddPost = ViewFinder.findRequiredViewAsType(source, R.id.layout_add_post, "field 'mFLayoutAddPost'", FrameLayout.class);
    target.mIvPostDrafts = ViewFinder.findRequiredViewAsType(source, R.id.iv_post_drafts, "field 'mIvPostDrafts'", ImageView.class);
    target.mIvBBSSearch = ViewFinder.findRequiredViewAsType(source, R.id.iv_bbs_search, "field 'mIvBBSSearch'", ImageView.class);
    target.borad_title = ViewFinder.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'borad_title'", TextView.class);
    target.borad_topic_num = ViewFinder.findRequiredViewAsType(source, R.id.tv_post_num, "field 'borad_topic_num'", TextView.class);
    target.borad_pic = ViewFinder.findRequiredViewAsType(source, R.id.tv_forum_icon, "field 'borad_pic'", ForumRoundCardImageView.class);
    target.moderator_list = ViewFinder.findRequiredViewAsType(source, R.id.moderator_list, "field 'moderator_list'", LinearLayout.class);
    target.mRl_boradInfo = ViewFinder.findRequiredViewAsType(source, R.id.rl_boradinfo, "field 'mRl_boradInfo'", RelativeLayout.class);
    target.noticeLayout = ViewFinder.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
    target.mViewPage = ViewFinder.findRequiredViewAsType(source, R.id.fl_container, "field 'mViewPage'", ViewPager.class);
    target.mBoradMagic = ViewFinder.findRequiredViewAsType(source, R.id.borad_magic, "field 'mBoradMagic'", MagicIndicator.class);
    target.appbarlayout = ViewFinder.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoradDetailActivity target = this.target;
    // target is copied to a local before this.target is nulled, so the activity fields can still
    // be cleared through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;
    target.permission = null;
    target.mIbViewBack = null;
    target.mTvTile = null;
    target.mFLayoutAudit = null;
    target.mTvAuditReadCount = null;
    target.mFLayoutAddPost = null;
    target.mIvPostDrafts = null;
    target.mIvBBSSearch = null;
    target.borad_title = null;
    target.borad_topic_num = null;
    target.borad_pic = null;
    target.moderator_list = null;
    target.mRl_boradInfo = null;
    target.noticeLayout = null;
    target.mViewPage = null;
    target.mBoradMagic = null;
    target.appbarlayout = null;

    // Removing each listener drops the anonymous class that holds the activity; nulling the field
    // afterwards releases the view itself.
    offlineView.setOnClickListener(null);
    offlineView = null;
    loadLoseView.setOnClickListener(null);
    loadLoseView = null;
    emptyPageView.setOnClickListener(null);
    emptyPageView = null;
    backView.setOnClickListener(null);
    backView = null;
    auditView.setOnClickListener(null);
    auditView = null;
  }
}
