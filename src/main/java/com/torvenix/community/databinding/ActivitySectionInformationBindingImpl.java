/*
 * Builds the activity_section_information binding by mapping the layout into a 22-slot array and
 * passing each located view to the parent constructor. It binds no variables and no expressions.
 * The dirty-flag cycle still runs but has nothing to apply: invalidateAll sets a bit and requests
 * a rebind, and executeBindings only clears it.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class ActivitySectionInformationBindingImpl extends ActivitySectionInformationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1–21. Slot 0 is the root FrameLayout, kept separately as mboundView0
    // because the parent class has no field for it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.net_scroll_view, 1);
    sViewsWithIds.put(R.id.constraint_layout, 2);
    sViewsWithIds.put(R.id.fl_container_head_bg, 3);
    sViewsWithIds.put(R.id.iv_column_head_bg, 4);
    sViewsWithIds.put(R.id.iv_section_icon, 5);
    sViewsWithIds.put(R.id.tv_section_name, 6);
    sViewsWithIds.put(R.id.tv_post_count, 7);
    sViewsWithIds.put(R.id.iv_change_background, 8);
    sViewsWithIds.put(R.id.tv_section_introduction, 9);
    sViewsWithIds.put(R.id.tv_edit, 10);
    sViewsWithIds.put(R.id.cl_introduction, 11);
    sViewsWithIds.put(R.id.tv_introduction_content, 12);
    sViewsWithIds.put(R.id.et_edit_content, 13);
    sViewsWithIds.put(R.id.iv_moderator_recruitment, 14);
    sViewsWithIds.put(R.id.ll_moderator, 15);
    sViewsWithIds.put(R.id.tv_moderator, 16);
    sViewsWithIds.put(R.id.rl_moderator, 17);
    sViewsWithIds.put(R.id.cl_head, 18);
    sViewsWithIds.put(R.id.iv_black, 19);
    sViewsWithIds.put(R.id.tv_section_title, 20);
    sViewsWithIds.put(R.id.iv_change_bg, 21);
  }
  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first pass clears
   * it. invalidateAll sets 0x1 afterwards.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ActivitySectionInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots: the root at index 0 plus ids up to slot 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public ActivitySectionInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, matching onFieldChange returning false. Each
    // cast index must match the slot sViewsWithIds gives that view's id.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.torvenix.pellanix.basecommons.weight.PLEditText) bindings[13]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
        , (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        );
    // The root is read from slot 0. Its tag is cleared, and setRootTag then stores this binding on
    // it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any call marks the binding pending again, even though the next pass has nothing to
        // apply.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero only between construction or invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions to evaluate, so the pass only clears the flags. hasPendingBindings then
    // returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
