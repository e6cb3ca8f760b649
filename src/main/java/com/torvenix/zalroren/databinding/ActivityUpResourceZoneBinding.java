/*
 * Gives typed access to the five id-bearing views of the activity_up_resource_zone layout: an edit
 * text, two image buttons, a text view and a frame layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind with that one
 * layout id, then cast to this type. The fields are set once in the constructor and never change.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

public abstract class ActivityUpResourceZoneBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearchContent;

  @NonNull
  public final android.widget.FrameLayout flLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibSearchBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibSearchClean;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSearch;

  /**
   * The int is the observed-field count for the base class. ActivityUpResourceZoneBindingImpl
   * passes zero because this layout observes nothing.
   */
  public ActivityUpResourceZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatEditText etSearchContent,
      android.widget.FrameLayout flLayout,
      androidx.appcompat.widget.AppCompatImageButton ibSearchBack,
      androidx.appcompat.widget.AppCompatImageButton ibSearchClean,
      androidx.appcompat.widget.AppCompatTextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.flLayout = flLayout;
    this.ibSearchBack = ibSearchBack;
    this.ibSearchClean = ibSearchClean;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityUpResourceZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResourceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in DataBindingUtil's default component, while the deprecated forms let
    // a caller pass one explicitly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResourceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResourceZoneBinding>inflateInternal(inflater, R.layout.activity_up_resource_zone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResourceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root has no parent-derived layout
    // params until it is added somewhere.
    return ViewDataBinding.<ActivityUpResourceZoneBinding>inflateInternal(inflater, R.layout.activity_up_resource_zone, null, false, component);
  }

  public static ActivityUpResourceZoneBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResourceZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an activity_up_resource_zone inflation.
    return (ActivityUpResourceZoneBinding)bind(component, view, R.layout.activity_up_resource_zone);
  }
}
