/*
 * Gives typed access to the four views of the search include layout: an edit text, two image
 * buttons and a text view. The inflate overloads lead to inflateInternal and the bind overloads
 * lead to ViewDataBinding.bind, all with R.layout.include_view_search. The concrete subclass
 * locates the views and fills the final fields through the constructor, so the fields hold the
 * same views for the binding's whole life.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class IncludeViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearchContent;

  @NonNull
  public final AppCompatImageButton ibSearchBack;

  @NonNull
  public final AppCompatImageButton ibSearchClean;

  @NonNull
  public final AppCompatTextView searchText;

  /**
   * The subclass supplies these views already cast and passes zero for _localFieldCount, since no
   * fields are observed.
   */
  public IncludeViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearchContent, AppCompatImageButton ibSearchBack,
      AppCompatImageButton ibSearchClean, AppCompatTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.ibSearchBack = ibSearchBack;
    this.ibSearchClean = ibSearchClean;
    this.searchText = searchText;
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is inflated without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the two-argument form, both using
    // include_view_search.
    return ViewDataBinding.<IncludeViewSearchBinding>inflateInternal(inflater, R.layout.include_view_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<IncludeViewSearchBinding>inflateInternal(inflater, R.layout.include_view_search, null, false, component);
  }

  public static IncludeViewSearchBinding bind(@NonNull View view) {
    // Finds the four views in an existing tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeViewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from include_view_search; the cast matches the type the
    // library returns for that layout.
    return (IncludeViewSearchBinding)bind(component, view, R.layout.include_view_search);
  }
}
