/*
 * Exposes the cloud game dialog's root LinearLayout and four TextViews as public final fields, and
 * provides static factories over R.layout.dialog_cloud_game. The plain inflate and bind overloads
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those in turn call
 * ViewDataBinding.inflateInternal or bind with the layout id. Here the root view itself is a named
 * field, rootLayout, so callers can reach it without calling getRoot().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogCloudGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView goPlayText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView recommendDownloadText;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * rootLayout comes first and receives the layout's root view. The four TextViews follow by
   * position, so their order must match the subclass call that passes them.
   */
  public DialogCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView goPlayText, TextView recommendDownloadText, TextView remainTimeText,
      TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goPlayText = goPlayText;
    this.recommendDownloadText = recommendDownloadText;
    this.remainTimeText = remainTimeText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves adding the view to a window or hierarchy to the
    // caller.
    return ViewDataBinding.<DialogCloudGameBinding>inflateInternal(inflater, R.layout.dialog_cloud_game, null, false, component);
  }

  @NonNull
  public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply the parent that the layout params are resolved against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    return ViewDataBinding.<DialogCloudGameBinding>inflateInternal(inflater, R.layout.dialog_cloud_game, root, attachToRoot, component);
  }

  public static DialogCloudGameBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_cloud_game.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCloudGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding registered for this layout id.
    return (DialogCloudGameBinding)bind(component, view, R.layout.dialog_cloud_game);
  }
}
