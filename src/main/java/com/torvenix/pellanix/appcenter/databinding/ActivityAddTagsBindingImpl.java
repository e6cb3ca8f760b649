/*
 * Concrete binding for the add-tags layout, with no bound variables. The constructor maps six
 * views by id into slots 1 to 6 of a seven-slot array, keeps slot 0 as the root LinearLayout, and
 * passes the cast views to the parent constructor. The binding work is empty: the dirty flags are
 * only set and cleared.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ActivityAddTagsBindingImpl extends ActivityAddTagsBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each slot number here must match the bindings[] index that the constructor casts. For
    // example, fl_added_tag goes to slot 4, which is read as a FlowLineNewLinLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_max_tag_hint, 3);
    sViewsWithIds.put(R.id.fl_added_tag, 4);
    sViewsWithIds.put(R.id.sl_container, 5);
    sViewsWithIds.put(R.id.ll_tags_container, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityAddTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root in slot 0 plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityAddTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order, so
    // bindings[4] comes before bindings[6], bindings[5] and bindings[3].
    super(bindingComponent, root, 0
        , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // initialize components
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0 and requests a rebind. The rebind runs executeBindings, which clears the flags
    // again.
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
      // Any nonzero flag counts as pending, including the all-ones starting value set before the
      // constructor runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // This reports success for every variableId without storing anything, because the layout
      // declares no variables.
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work here, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
