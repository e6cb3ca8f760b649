/*
 * Exposes the contact-information input field and its error text view from the
 * fragment_contact_info layout as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the base bind
 * lookup. The shorter overloads fill in DataBindingUtil's default component. No data variable is
 * bound, so callers read and update these views directly.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etContactInformation;

  @NonNull
  public final TextView tvContactInformationShowErr;

  /**
   * The subclass passes in the views it has located. Both are stored once and never reassigned.
   */
  public FragmentContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etContactInformation, TextView tvContactInformationShowErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactInformation = etContactInformation;
    this.tvContactInformationShowErr = tvContactInformationShowErr;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to any view group.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentContactInfoBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_contact_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<FragmentContactInfoBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_contact_info, null, false, component);
  }

  /**
   * Reuses or creates the binding for a view already inflated from fragment_contact_info instead
   * of inflating a new one.
   */
  public static FragmentContactInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_contact_info.
    return (FragmentContactInfoBinding)bind(component, view, com.torvenix.pellanix.usercenter.R.layout.fragment_contact_info);
  }
}
