/*
 * Holds typed references to the five views of the reward details dialog layout, including a
 * MaxHeightRecyclerView list, together with static factories that inflate that layout or wrap an
 * existing root. The short overloads pass DataBindingUtil's default component on to the deprecated
 * ones. Those give the layout id to ViewDataBinding, and the library creates the concrete
 * subclass. The subclass constructor sets each final view field exactly once, so callers can use
 * the fields directly after any factory call.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class DialogRewardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final View dividerLine;

  /**
   * confirmButton and versionTitle are adjacent TextView parameters. Exchanging their arguments
   * would still compile but would bind each field to the other's view.
   */
  public DialogRewardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, MaxHeightRecyclerView recyclerView, TextView confirmButton,
      TextView versionTitle, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.versionTitle = versionTitle;
    this.dividerLine = dividerLine;
  }

  @NonNull
  public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching means the root is returned detached, and its layout_ attributes
    // are not applied against a container.
    return ViewDataBinding.<DialogRewardDetailsBinding>inflateInternal(inflater, R.layout.dialog_reward_details, null, false, component);
  }

  @NonNull
  public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent provides the root's layout parameters. The root is added to parent only
    // when attachToParent is true.
    return ViewDataBinding.<DialogRewardDetailsBinding>inflateInternal(inflater, R.layout.dialog_reward_details, parent, attachToParent, component);
  }

  public static DialogRewardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRewardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout. The cast narrows the library's result to this
    // binding type.
    return (DialogRewardDetailsBinding)bind(component, view, R.layout.dialog_reward_details);
  }
}
