/*
 * Concrete binding for fragment_game_library. A static table assigns each of eight view ids a
 * slot, mapBindings fills a nine-slot array from the inflated tree with the LinearLayout root in
 * slot 0, and the array constructor casts each slot to its field. With no variables and no
 * observed fields, the only state is the root dirty bit, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings checks.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class FragmentGameLibraryBindingImpl extends FragmentGameLibraryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is the array index the constructor reads; for example, R.id.iv_library_download
    // maps to 3, and bindings[3] is cast to CustomLottieView for downloadIcon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_fix, 1);
    sViewsWithIds.put(R.id.iv_library_search, 2);
    sViewsWithIds.put(R.id.iv_library_download, 3);
    sViewsWithIds.put(R.id.iv_download_red_point, 4);
    sViewsWithIds.put(R.id.iv_library_message, 5);
    sViewsWithIds.put(R.id.tv_message_unReadCount, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentGameLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 9: the root plus eight ids numbered 1 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentGameLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor, not the slot order; for example,
    // downloadRedPoint comes first but reads slot 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (com.torvenix.pellanix.basecommons.view.CustomLottieView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view so a later bind call can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0, the root, is defined.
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
      // Accepts any variableId, keeps nothing, and returns true.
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
        // No view is written; resetting the flags ends the pass.
        mDirtyFlags = 0L;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): root
    flag mapping end*/
}
