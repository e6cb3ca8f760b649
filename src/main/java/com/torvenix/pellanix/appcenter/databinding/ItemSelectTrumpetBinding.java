/*
 * Abstract binding for the item_select_trumpet layout that exposes the user-name text view and one
 * bindable ChildUsersBean variable. A subclass implements setChildUsersBean to store the bean and
 * schedule a rebind, and getChildUsersBean simply returns the stored field. Instances come from
 * the inflate overloads or from bind on an existing root view, with the default binding component
 * filled in where none is given.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

public abstract class ItemSelectTrumpetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Written only by the subclass setter; it stays null until setChildUsersBean is called, and null
   * is an accepted value.
   */
  @Bindable
  public ChildUsersBean mChildUsersBean;

  public ItemSelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userNameText = userNameText;
  }

  /**
   * Implementations store the bean in mChildUsersBean and mark the binding dirty, so that the next
   * binding pass copies its values into the views.
   */
  public abstract void setChildUsersBean(@Nullable ChildUsersBean childUsersBean);

  @Nullable
  public ChildUsersBean getChildUsersBean() {
    // Returns the last bean handed to the setter without copying it, or null before any call.
    return mChildUsersBean;
  }

  @NonNull
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the item_select_trumpet layout and the chosen component.
    return ViewDataBinding.<ItemSelectTrumpetBinding>inflateInternal(inflater, R.layout.item_select_trumpet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemSelectTrumpetBinding>inflateInternal(inflater, R.layout.item_select_trumpet, null, false, component);
  }

  public static ItemSelectTrumpetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_select_trumpet layout.
    return (ItemSelectTrumpetBinding)bind(component, view, R.layout.item_select_trumpet);
  }
}
