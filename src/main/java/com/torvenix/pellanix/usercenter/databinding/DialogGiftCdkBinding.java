/*
 * Holds typed references to the five views of the gift code dialog layout, including a
 * MaxHeightRecyclerView list, and offers static factories that inflate the layout or wrap an
 * existing root. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass the layout id to ViewDataBinding so that the library builds the
 * concrete subclass. That subclass's constructor assigns every final view field once, so each
 * field is ready to read when a factory returns.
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

public abstract class DialogGiftCdkBinding extends ViewDataBinding {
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
   * Two TextView parameters sit side by side. If a caller swapped them, the code would still
   * compile but confirmButton and versionTitle would hold each other's views.
   */
  public DialogGiftCdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached, and its layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<DialogGiftCdkBinding>inflateInternal(inflater, R.layout.dialog_gift_cdk, null, false, component);
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it sizes the root through its layout parameters. The root is added to
    // parent only if attachToParent is true.
    return ViewDataBinding.<DialogGiftCdkBinding>inflateInternal(inflater, R.layout.dialog_gift_cdk, parent, attachToParent, component);
  }

  public static DialogGiftCdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogGiftCdkBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root of this layout. The library chooses the concrete class from the layout
    // id, and the cast narrows its result.
    return (DialogGiftCdkBinding)bind(component, view, R.layout.dialog_gift_cdk);
  }
}
