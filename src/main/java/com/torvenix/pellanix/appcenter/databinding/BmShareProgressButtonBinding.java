/*
 * Gives typed access to the ProgressBar and a TextView of the bm_share_progress_button layout. The
 * static inflate overloads create a new view tree and the bind overloads wrap an existing one.
 * Every path reaches ViewDataBinding with the layout id, and the paths without a component
 * argument take DataBindingUtil's default. The root view has no field of its own, so callers reach
 * it through getRoot().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class BmShareProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final TextView tvShareButton;

  public BmShareProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar shareProgressBar, TextView tvShareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareProgressBar = shareProgressBar;
    this.tvShareButton = tvShareButton;
  }

  @NonNull
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the top view's layout parameters from
    // the XML are not turned into LayoutParams until the caller adds the view to a container.
    return ViewDataBinding.<BmShareProgressButtonBinding>inflateInternal(inflater, R.layout.bm_share_progress_button, null, false, component);
  }

  @NonNull
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmShareProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmShareProgressButtonBinding>inflateInternal(inflater, R.layout.bm_share_progress_button, root, attachToRoot, component);
  }

  public static BmShareProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmShareProgressButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (BmShareProgressButtonBinding)bind(component, view, R.layout.bm_share_progress_button);
  }
}
