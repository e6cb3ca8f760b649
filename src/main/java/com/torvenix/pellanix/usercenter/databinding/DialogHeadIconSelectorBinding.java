/*
 * Exposes the title text and the icon RecyclerView of the head icon selector dialog layout. It
 * also offers static factories that inflate that layout or wrap a root that is already inflated.
 * The short overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads, which give the layout id to ViewDataBinding so that the library constructs the
 * concrete subclass. Both views are final and are set once in the constructor.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogHeadIconSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views that the subclass has already found. The field count tells the base class how
   * many observed fields to track.
   */
  public DialogHeadIconSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView iconList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconList = iconList;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root comes back detached and its layout_ attributes
    // stay unresolved.
    return ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, null, false, component);
  }

  @NonNull
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogHeadIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it shapes the root's layout parameters. The root joins parent only if
    // attachToParent is true.
    return ViewDataBinding.<DialogHeadIconSelectorBinding>inflateInternal(inflater, R.layout.dialog_head_icon_selector, parent, attachToParent, component);
  }

  public static DialogHeadIconSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogHeadIconSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root of this layout. The cast narrows the library's generic result to this
    // type.
    return (DialogHeadIconSelectorBinding)bind(component, view, R.layout.dialog_head_icon_selector);
  }
}
