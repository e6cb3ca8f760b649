/*
 * Concrete binding for fragment_game_short_video. A static table numbers fourteen view ids from 1
 * to 14, and mapBindings fills a fifteen-slot array from the inflated tree, with the
 * LinearLayoutCompat root in slot 0. The array constructor then casts each slot into the matching
 * parent field. Because the layout has no variables or observed fields, the binding cycle only
 * sets, clears and checks one root dirty bit.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class FragmentGameShortVideoBindingImpl extends FragmentGameShortVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is the array index read in the constructor; for example, R.id.rcm_recycler maps
    // to 11, and bindings[11] becomes recommendRecycler, while R.id.recycler maps to 14 for
    // recycler.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_fix, 1);
    sViewsWithIds.put(R.id.status_bar_top, 2);
    sViewsWithIds.put(R.id.iv_library_search, 3);
    sViewsWithIds.put(R.id.iv_library_download, 4);
    sViewsWithIds.put(R.id.iv_download_red_point, 5);
    sViewsWithIds.put(R.id.iv_library_message, 6);
    sViewsWithIds.put(R.id.tv_message_unReadCount, 7);
    sViewsWithIds.put(R.id.view_bg, 8);
    sViewsWithIds.put(R.id.refreshLayout, 9);
    sViewsWithIds.put(R.id.app_bar, 10);
    sViewsWithIds.put(R.id.rcm_recycler, 11);
    sViewsWithIds.put(R.id.tag_recycler, 12);
    sViewsWithIds.put(R.id.tag_more, 13);
    sViewsWithIds.put(R.id.recycler, 14);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public FragmentGameShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the root at 0 plus ids 1 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public FragmentGameShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, so the slot indexes jump around; for example,
    // appBar comes first but reads slot 10, and backgroundView comes last but reads slot 8.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (com.torvenix.pellanix.basecommons.view.CustomLottieView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
        , (android.view.View) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root so a later bind on that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The root flag, bit 0, is the only one.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every variableId is reported as set, and nothing is kept.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view values are applied; resetting the flags is the whole pass.
        mDirtyFlags = 0L;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): root
    flag mapping end*/
}
