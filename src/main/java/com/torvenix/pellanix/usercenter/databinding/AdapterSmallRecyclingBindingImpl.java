/*
 * Concrete binding for adapter_small_recycling. A static id table tells mapBindings which slot of
 * the bindings array holds each child view, and the second constructor passes those slots to the
 * parent. With no variables, the dirty flag only records whether a pass is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterSmallRecyclingBindingImpl extends AdapterSmallRecyclingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the array that mapBindings returns, and slot 0 is the root. For
    // example, tv_daily_rebate_number goes to slot 1, which the constructor passes as
    // dailyRebateNumber.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_daily_rebate_number, 1);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.view_weekend_rebate_number, 2);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_holiday_rebate_number, 3);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.view_line, 4);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public AdapterSmallRecyclingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AdapterSmallRecyclingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 3 becomes holidayRebateNumber and slot 2
    // becomes weekendRebateNumber. These indices must stay in step with sViewsWithIds. The 0 means
    // no fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so a later bind call on it can find it, then marks it
    // dirty.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 makes hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 1;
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
    // No variables exist here, so any id is accepted, nothing is stored and the result is true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a pass does, since no expressions are bound.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
