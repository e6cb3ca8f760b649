/*
 * Connects the new-game appointment layout to its binding fields. mapBindings fills four slots: 0
 * is the root LinearLayout, 1 is the rebate hint, 2 is the refresh layout and 3 is the list. The
 * constructor hands slots 3, 2 and 1 to the superclass and keeps slot 0. With no variables bound,
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and read one dirty flag
 * under the instance lock.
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

public class FragmentNewGameAppointmentBindingImpl extends FragmentNewGameAppointmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match an index cast in the long constructor.
    sViewsWithIds.put(R.id.tv_rebate_hint, 1);
    sViewsWithIds.put(R.id.new_game_appointment_refresh_layout, 2);
    sViewsWithIds.put(R.id.new_game_appointment_recycler_view, 3);
  }

  // Non-zero while a rebind is pending
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentNewGameAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 equals the three listed ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentNewGameAppointmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order is RecyclerView, SmartRefreshLayout, TextView, so the slots are passed
    // as 3, 2, 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag mapBindings relied on for the root. setRootTag then marks the view with
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Puts the flag at 1 and queues the first rebind.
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
    // Every id is accepted and nothing is kept.
    return variableSet;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flag to 0 is the entire rebind.
        mDirtyFlags = 0;
    }
  }
}
