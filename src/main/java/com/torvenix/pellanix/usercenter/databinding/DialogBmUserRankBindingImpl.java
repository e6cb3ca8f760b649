/*
 * Concrete binding for dialog_bm_user_rank. A static id table tells mapBindings which slot holds
 * each child view, and the second constructor hands those slots to the parent in its parameter
 * order. No variables are bound, so the dirty flag only records a pending pass: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogBmUserRankBindingImpl extends DialogBmUserRankBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and each id takes the slot shown. For example, iv_rank_top_bg is slot 1
    // and becomes rankTopBg, while iv_rank_icon is slot 2 and becomes rankIcon.
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_rank_top_bg, 1);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.iv_rank_icon, 2);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_rank_name, 3);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.view_bottom_bg, 4);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_rank_introduction, 5);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_rank_activity, 6);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_well, 7);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public DialogBmUserRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for eight slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DialogBmUserRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These indices must match the table above; changing a slot there needs the same change here.
    // The 0 means no fields are observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so bind can find it later, then marks it dirty.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 makes hasPendingBindings true until the next pass.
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
    // No variables exist, so any id is accepted, nothing is stored and the result is true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // A pass only clears the flag, since no expressions are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
