/*
 * Gives typed access to the eight views of the user tip-off layout: an action bar, an image view,
 * two text views, a linear container, two check boxes and an edit text. The static inflate and
 * bind overloads all reduce to two library calls keyed by R.layout.fragment_tip_off_user_info. The
 * concrete subclass for that layout finds the views and passes them to the constructor. Callers
 * then only read the final fields, which are never reassigned after creation.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class FragmentTipOffUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox cbHeadIconViolation;

  @NonNull
  public final AppCompatCheckBox cbNickNameViolation;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final LinearLayoutCompat linearDataViolation;

  @NonNull
  public final AppCompatEditText reportEt;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvReasonForReporting;

  /**
   * Views arrive in field-name order, not in the order they sit in the layout, so the subclass
   * must pair each argument with the right slot. The subclass passes zero for _localFieldCount
   * because it observes no fields.
   */
  public FragmentTipOffUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatCheckBox cbHeadIconViolation,
      AppCompatCheckBox cbNickNameViolation, AppCompatImageView ivUserIcon,
      LinearLayoutCompat linearDataViolation, AppCompatEditText reportEt,
      AppCompatTextView tvNickName, AppCompatTextView tvReasonForReporting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cbHeadIconViolation = cbHeadIconViolation;
    this.cbNickNameViolation = cbNickNameViolation;
    this.ivUserIcon = ivUserIcon;
    this.linearDataViolation = linearDataViolation;
    this.reportEt = reportEt;
    this.tvNickName = tvNickName;
    this.tvReasonForReporting = tvReasonForReporting;
  }

  @NonNull
  public static FragmentTipOffUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the inflated root gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTipOffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipOffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, passing the same layout id to
    // inflateInternal.
    return ViewDataBinding.<FragmentTipOffUserInfoBinding>inflateInternal(inflater, R.layout.fragment_tip_off_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTipOffUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentTipOffUserInfoBinding>inflateInternal(inflater, R.layout.fragment_tip_off_user_info, null, false, component);
  }

  public static FragmentTipOffUserInfoBinding bind(@NonNull View view) {
    // Reuses views already in the tree instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipOffUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_tip_off_user_info for the cast to match the binding type
    // the library returns.
    return (FragmentTipOffUserInfoBinding)bind(component, view, R.layout.fragment_tip_off_user_info);
  }
}
