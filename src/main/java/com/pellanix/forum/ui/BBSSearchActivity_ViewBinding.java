/*
 * Wires BBSSearchActivity's views from a root view. Each id is looked up, cast to its type and
 * stored in an activity field. Three of the views (back, clear input and clear history) also get
 * click listeners that call the matching activity method. Those three views are kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears every field it set
 * and can run only once per binding.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pellanix.forum.widget.NoScrollViewPager;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import binder.internal.DebouncedClickListener;
import binder.internal.ViewFinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BBSSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public BBSSearchActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the two View fields below serve the
   * same purpose for their buttons.
   */
  public View backView;

  public View clearHistoryView;

  public View clearInputView;

  /**
   * With no root given, the window's decor view is searched, so the activity's content view must
   * already be set for the ids to be found.
   */
  @UiThread
  public BBSSearchActivity_ViewBinding(BBSSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BBSSearchActivity_ViewBinding(final BBSSearchActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found first, then
    // cast into the field, then remembered and given its listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.ib_bbs_back, "field 'mInBbsBack' and method 'onClickBack'");
    target.mInBbsBack = ViewFinder.castView(view, R.id.ib_bbs_back, "field 'mInBbsBack'", ImageButton.class);
    backView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mEtBbsInputKey = ViewFinder.findRequiredViewAsType(source, R.id.et_bbs_inputKey, "field 'mEtBbsInputKey'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.layout_bbs_clear, "field 'mLayoutBbsClear' and method 'onClickClearInput'");
    target.mLayoutBbsClear = ViewFinder.castView(view, R.id.layout_bbs_clear, "field 'mLayoutBbsClear'", FrameLayout.class);
    clearInputView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearInput();
      }
    });
    target.mIbBbsSearch = ViewFinder.findRequiredViewAsType(source, R.id.ib_bbs_search, "field 'mIbBbsSearch'", ImageButton.class);
    target.mLayoutBbsClearHistory = ViewFinder.findRequiredViewAsType(source, R.id.layout_bbs_clear_history, "field 'mLayoutBbsClearHistory'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_bbs_clear, "field 'mIvBbsClear' and method 'onClickClearHistory'");
    target.mIvBbsClear = ViewFinder.castView(view, R.id.iv_bbs_clear, "field 'mIvBbsClear'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearHistory();
      }
    });
    target.mRecyclerBbsHistory = ViewFinder.findRequiredViewAsType(source, R.id.recycler_bbs_history, "field 'mRecyclerBbsHistory'", PageRecyclerView.class);
    target.mLayoutSearchMagic = ViewFinder.findRequiredViewAsType(source, R.id.layout_search_magic, "field 'mLayoutSearchMagic'", LinearLayout.class);
    target.mViewMagic = ViewFinder.findRequiredViewAsType(source, R.id.view_magic_bbs_search, "field 'mViewMagic'", MagicIndicator.class);
    target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager_bbs_search, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSSearchActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInBbsBack = null;
    target.mEtBbsInputKey = null;
    target.mLayoutBbsClear = null;
    target.mIbBbsSearch = null;
    target.mLayoutBbsClearHistory = null;
    target.mIvBbsClear = null;
    target.mRecyclerBbsHistory = null;
    target.mLayoutSearchMagic = null;
    target.mViewMagic = null;
    target.mViewPager = null;

    // Detaching each listener drops the anonymous class that references the activity; nulling the
    // field then releases the view itself.
    backView.setOnClickListener(null);
    backView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
