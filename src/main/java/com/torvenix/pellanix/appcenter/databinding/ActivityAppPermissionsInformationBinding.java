/*
 * Declares the two views of the app permissions information layout, the action bar and the list.
 * It also provides static factories that inflate activity_app_permissions_information or bind an
 * existing view of it. Each overload without a component supplies DataBindingUtil's default one
 * and forwards to the Object-component overload, which does the work through inflateInternal or
 * bind. The constructor stores the views an implementing subclass takes from its bindings array,
 * after ViewDataBinding's own setup.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityAppPermissionsInformationBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the observed field count and the two views in this order: action bar, then
   * list.
   */
  public ActivityAppPermissionsInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any binding adapters it provides apply to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<ActivityAppPermissionsInformationBinding>inflateInternal(inflater, R.layout.activity_app_permissions_information, null, false, component);
  }

  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still gives the new root its layout params from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppPermissionsInformationBinding>inflateInternal(inflater, R.layout.activity_app_permissions_information, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_app_permissions_information rather than inflating
   * a new one.
   */
  public static ActivityAppPermissionsInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAppPermissionsInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's binding is looked up for this layout id and cast to this type.
    return (ActivityAppPermissionsInformationBinding)bind(component, view, R.layout.activity_app_permissions_information);
  }
}
