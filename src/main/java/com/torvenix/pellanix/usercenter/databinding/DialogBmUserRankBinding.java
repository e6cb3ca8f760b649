/*
 * Typed access to the views of dialog_bm_user_rank. The static inflate and bind factories create
 * or attach that layout through ViewDataBinding. They return a binding whose final fields hold the
 * layout's AppCompat image, text and button views, plus a plain bottom View. No data variable is
 * declared, so callers fill these views directly after creation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogBmUserRankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatImageView rankTopBg;

  @NonNull
  public final AppCompatTextView rankActivity;

  @NonNull
  public final AppCompatTextView rankIntroduction;

  @NonNull
  public final AppCompatTextView rankName;

  @NonNull
  public final AppCompatButton wellButton;

  @NonNull
  public final View bottomBg;

  /**
   * Stores seven views in parameter order. The two image views and three text views share types,
   * so swapped arguments would compile and land in the wrong fields.
   */
  public DialogBmUserRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rankIcon, AppCompatImageView rankTopBg, AppCompatTextView rankActivity,
      AppCompatTextView rankIntroduction, AppCompatTextView rankName,
      AppCompatButton wellButton, View bottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.rankTopBg = rankTopBg;
    this.rankActivity = rankActivity;
    this.rankIntroduction = rankIntroduction;
    this.rankName = rankName;
    this.wellButton = wellButton;
    this.bottomBg = bottomBg;
  }

  @NonNull
  public static DialogBmUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBmUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root.
    return ViewDataBinding.<DialogBmUserRankBinding>inflateInternal(inflater, R.layout.dialog_bm_user_rank, null, false, component);
  }

  @NonNull
  public static DialogBmUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBmUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogBmUserRankBinding>inflateInternal(inflater, R.layout.dialog_bm_user_rank, root, attachToRoot, component);
  }

  public static DialogBmUserRankBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBmUserRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_bm_user_rank.
    return (DialogBmUserRankBinding)bind(component, view, R.layout.dialog_bm_user_rank);
  }
}
