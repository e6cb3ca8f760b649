/*
 * Concrete binding for the recommend-post header. mapBindings fills a three-slot array: slot 0 is
 * the root LinearLayoutCompat, slot 1 the container and slot 2 the time-select text view found by
 * its id. With no variables or observed fields, the dirty flag only records that a rebind was
 * requested, and executeBindings clears it.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class ItemRecommendPostHeadBindingImpl extends ItemRecommendPostHeadBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only tv_time_select is looked up by id; slots 0 and 1 are found through the layout tags on
    // the root and the container.
    sViewsWithIds.put(R.id.tv_time_select, 2);
  }

  /**
   * The root is kept here because the abstract class exposes only container and timeSelect.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public long mDirtyFlags = -1;

  public ItemRecommendPostHeadBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemRecommendPostHeadBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes container and slot 2 becomes timeSelect, matching the superclass parameter
    // order.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    // Clears the tags mapBindings matched on; setRootTag then stores this binding on the root.
    this.container.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so any id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so only the pending flag is reset.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
