/*
 * Connects the share layout to its binding fields. mapBindings fills four slots: 0 is the root
 * LinearLayout, and 1 to 3 are the drafts text, the refresh layout and the list. The long
 * constructor passes slots 3, 2 and 1 to the superclass and keeps slot 0 as rootLayout. No
 * variable is bound, so the rebind cycle only sets and clears a dirty flag under the instance
 * lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMyShareBindingImpl extends FragmentMyShareBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes the constructor casts. Changing one here means changing
    // the matching cast.
    sViewsWithIds.put(R.id.tv_share_drafts, 1);
    sViewsWithIds.put(R.id.share_refreshLayout, 2);
    sViewsWithIds.put(R.id.common_recyclerview, 3);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentMyShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 covers the root at slot 0 plus the three listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentMyShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is reversed against the slots because the superclass takes RecyclerView, then
    // SmartRefreshLayout, then TextView: slot 3 (common_recyclerview) comes first and slot 1
    // (tv_share_drafts) last.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the plain tag mapBindings used to recognise the root, before setRootTag records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag becomes 1 and the first rebind is queued.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id without storing the value, because executeBindings reads no
    // variables.
    return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The rebind has no views to update, so it only clears the flag.
        mDirtyFlags = 0;
    }
  }
}
