/*
 * Gives typed access to the include_search_head layout: a search button, a text input, a clear
 * icon and a search label. It also holds one bindable variable, a ClickHandler. The layout is
 * inflated or bound through ViewDataBinding, keyed by the layout id, and the concrete subclass is
 * returned as this type. The click handler is supplied through the abstract setHandler, which the
 * subclass implements so that the click views are rewired on the next bind. The overloads without
 * a component use DataBindingUtil's default component.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import app.handler.ClickHandler;

public abstract class IncludeSearchHeadBinding extends ViewDataBinding {

  /**
   * The handler that the layout's click bindings read. setHandler writes it and also marks the
   * binding dirty; assigning the field directly skips that step, and the views keep their old
   * listener.
   */
  @Bindable
  public ClickHandler mHandler;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText inputKey;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView searchText;

  /**
   * Stores the four views that the subclass resolves from its bindings array. The handler is not
   * set here and starts as null.
   */
  public IncludeSearchHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton searchButton, EditText inputKey, ImageView clearIcon,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.inputKey = inputKey;
    this.clearIcon = clearIcon;
    this.searchText = searchText;
  }

  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates, so attachToRoot behaves as it does for LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchHeadBinding>inflateInternal(inflater, R.layout.include_search_head, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent container, so no layout parameters come from a parent.
    return ViewDataBinding.<IncludeSearchHeadBinding>inflateInternal(inflater, R.layout.include_search_head, null, false, component);
  }

  public static IncludeSearchHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_search_head layout, because the layout id picks the
    // concrete class.
    return (IncludeSearchHeadBinding)bind(component, view, R.layout.include_search_head);
  }

  /**
   * Implementations store the handler, flag it dirty and request a rebind so the click listeners
   * are replaced.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }
}
