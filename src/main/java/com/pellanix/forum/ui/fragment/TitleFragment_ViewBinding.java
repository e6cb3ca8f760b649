/*
 * Binds TitleFragment's two title grids and the shrink arrow, and wires the arrow's clicks to
 * onClickIvHeadShrink through ButterKnife's debouncing listener. The arrow view is kept in
 * shrinkView so that unbind can detach that listener after nulling the fragment's fields.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class TitleFragment_ViewBinding implements Unbinder {
  public TitleFragment target;

  public View shrinkView;

  @UiThread
  public TitleFragment_ViewBinding(final TitleFragment target, View source) {
    this.target = target;

    target.mRecyclerTitleOwn = Utils.findRequiredViewAsType(source, R.id.recycler_title_own_pendant, "field 'mRecyclerTitleOwn'", PageRecyclerView.class);
    target.mRecyclerTitleNew = Utils.findRequiredViewAsType(source, R.id.recycler_title_new_pendant, "field 'mRecyclerTitleNew'", PageRecyclerView.class);
    View view;
    // The view is fetched once untyped and then cast, so the same reference serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_shrink, "field 'mIvTitleShrink' and method 'onClickIvHeadShrink'");
    target.mIvTitleShrink = Utils.castView(view, R.id.iv_title_shrink, "field 'mIvTitleShrink'", ImageView.class);
    shrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIvHeadShrink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerTitleOwn = null;
    target.mRecyclerTitleNew = null;
    target.mIvTitleShrink = null;

    // Removing the listener drops the view's reference to this binding and its target fragment.
    shrinkView.setOnClickListener(null);
    shrinkView = null;
  }
}
