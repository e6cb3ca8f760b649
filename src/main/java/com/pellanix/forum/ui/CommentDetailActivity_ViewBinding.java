/*
 * Binds the views of a comment-detail screen onto public fields of its activity, wires three retry
 * click handlers, and undoes both in unbind. The constructor looks up each view by ID under a
 * source view and assigns it to the activity. For the offline, load-failure and empty panels it
 * also keeps the raw view here, so unbind can detach its listener. Every lookup is required, so
 * construction only succeeds once the activity's layout holds all these IDs. unbind may be called
 * once; a second call throws.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  /**
   * The offline panel as found by ID, held so unbind can clear its click listener; viewLoadLose
   * and viewEmpty play the same role for the other two panels.
   */
  public View viewOffline;

  public View viewLoadLose;

  public View viewEmpty;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity hierarchy is searched
   * for each ID.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the ID is
    // absent under source or the view is not of the requested class; the quoted text is used only
    // in that message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
    target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'forum_recycle'", PageRecyclerView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);
    target.reply_submit = Utils.findRequiredViewAsType(source, R.id.reply_submit, "field 'reply_submit'", TextView.class);
    target.reply_to_content = Utils.findRequiredViewAsType(source, R.id.reply_to_content, "field 'reply_to_content'", TextView.class);
    target.tv_post_content = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tv_post_content'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "" + "field 'actionBar'", SyvimexActionBar.class);
    // The offline panel is fetched once as a plain View and then cast for the field, so the same
    // instance fills target.offline and receives the retry listener.
    view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    viewOffline = view;
    // ButterKnife's debouncing listener ignores further taps until it re-enables itself on the
    // main thread, so a quick burst of taps triggers one retry rather than several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforOnffile();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    viewLoadLose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforLoadLose();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
    target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforEmpty();
      }
    });
    target.mTvCommentEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty_hint, "field 'mTvCommentEmptyHint'", TextView.class);
    target.bottomOptRoot = Utils.findRequiredViewAsType(source, R.id.bottom_opt_root, "field 'bottomOptRoot'", FrameLayout.class);
    target.rl_see_post = Utils.findRequiredViewAsType(source, R.id.rl_see_post, "field 'rl_see_post'", RelativeLayout.class);
    // Bound as a plain View with no type check, because only findRequiredView is used here.
    target.mViewReplyDown = Utils.findRequiredView(source, R.id.view_reply_down, "field 'mViewReplyDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a second unbind reaches
    // the null check and throws instead of clearing twice.
    CommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.forum_recycle = null;
    target.csv = null;
    target.reply_submit = null;
    target.reply_to_content = null;
    target.tv_post_content = null;
    target.actionBar = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;
    target.mTvCommentEmptyHint = null;
    target.bottomOptRoot = null;
    target.rl_see_post = null;
    target.mViewReplyDown = null;

    // The listeners are removed from the retained panel views because each anonymous listener
    // holds the activity; nulling only the activity's fields would leave these views pointing back
    // at it.
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLoadLose.setOnClickListener(null);
    viewLoadLose = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
