/*
 * Holds the icon and tag text views of the view_game_select_tag layout and provides factories that
 * either inflate that layout or bind an existing view of it, casting the binding the library
 * creates. Overloads without a component fill in DataBindingUtil's default component, and the ones
 * that take a component are marked deprecated.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ViewGameSelectTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tagText;

  /**
   * Stores the two views passed in by the implementation; _localFieldCount is the number of fields
   * the implementation observes.
   */
  public ViewGameSelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tagText = tagText;
  }

  @NonNull
  public static ViewGameSelectTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches the result to root when attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameSelectTagBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGameSelectTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal receives this binding's own layout id.
    return (ViewGameSelectTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_game_select_tag, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewGameSelectTagBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewGameSelectTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_game_select_tag, null, false, bindingComponent);
  }

  public static ViewGameSelectTagBinding bindView(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameSelectTagBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for view by layout id, and the result is cast to this type.
    return (ViewGameSelectTagBinding)bind(bindingComponent, view, R.layout.view_game_select_tag);
  }
}
