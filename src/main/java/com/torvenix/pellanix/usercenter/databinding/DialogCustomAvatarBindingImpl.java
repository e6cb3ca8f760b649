/*
 * Concrete binding for dialog_custom_avatar. A static id table tells mapBindings which slot holds
 * each child view, and the second constructor passes those slots to the parent. No variables are
 * bound, so the dirty flag only tracks a pending pass that executeBindings clears without changing
 * any view.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCustomAvatarBindingImpl extends DialogCustomAvatarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root. For example, dialog_close is slot 1 and becomes closeView, and
    // ll_upload_head_dialog is slot 3 and becomes uploadHeadLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.dialog_close, 1);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rl_regulations, 2);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.ll_upload_head_dialog, 3);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_picture_upload_limit, 4);
    sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.select_default_dialog, 5);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public DialogCustomAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for six slots: the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogCustomAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 5 becomes selectDefaultText and slot 4 becomes
    // uploadLimitText. Keep these indices in step with the table.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so bind can find it later, then marks it dirty.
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
