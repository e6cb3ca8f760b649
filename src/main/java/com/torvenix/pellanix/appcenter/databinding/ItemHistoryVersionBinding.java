/*
 * Provides a typed handle on the item_history_version layout, exposing its download button,
 * download row and app info view as final fields. The static methods either inflate that layout or
 * bind to an existing view of it. The plain ones fill in DataBindingUtil's default component and
 * forward to deprecated variants that take an explicit component; those call the ViewDataBinding
 * helpers with R.layout.item_history_version and cast the result.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public abstract class ItemHistoryVersionBinding extends ViewDataBinding {
  @NonNull
  public final BmDetailProgressNewButton bpbItemDown;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final BmAppInfoItemView itemView;

  /**
   * The views arrive already located by the subclass. The constructor stores each reference once,
   * so the fields stay final and non-null.
   */
  public ItemHistoryVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmDetailProgressNewButton bpbItemDown, LinearLayout downloadLayout,
      BmAppInfoItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpbItemDown = bpbItemDown;
    this.downloadLayout = downloadLayout;
    this.itemView = itemView;
  }

  public static ItemHistoryVersionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryVersionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_history_version hierarchy, not one of its
    // children.
    return (ItemHistoryVersionBinding) bind(component, view, R.layout.item_history_version);
  }

  @NonNull
  public static ItemHistoryVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryVersionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent at once; when it is false,
    // attaching is left to the caller.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryVersionBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemHistoryVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_version, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryVersionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root whose layout_ attributes are
    // not resolved against any parent.
    return (ItemHistoryVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_version, null, false, component);
  }
}
