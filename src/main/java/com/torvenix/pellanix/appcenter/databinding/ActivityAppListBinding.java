/*
 * Declares the views of the app list layout and static factories that inflate activity_app_list or
 * bind an existing view of it. Each overload without a component supplies DataBindingUtil's
 * default component and forwards to the overload that takes an Object component. That overload
 * does the work through inflateInternal or bind. The view fields are final and are set once in the
 * constructor, which an implementing subclass calls with views taken from its bindings array.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;

public abstract class ActivityAppListBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final EditText appSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearAppList;

  @NonNull
  public final CommonProgressBar progressBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView txtProgress;

  /**
   * The parameter order differs from the field declaration order. A subclass must pass the action
   * bar, the list, the search box, the container, the progress bar, the search text and then the
   * progress text.
   */
  public ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, EditText appSearch,
      LinearLayout linearAppList, CommonProgressBar progressBar, TextView tvSearch,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.appSearch = appSearch;
    this.linearAppList = linearAppList;
    this.progressBar = progressBar;
    this.tvSearch = tvSearch;
    this.txtProgress = txtProgress;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the returned binding's root
    // to a view hierarchy itself.
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, null, false, component);
  }

  /**
   * When attachToRoot is true the new root is added to root at once. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_app_list instead of inflating a new one.
   */
  public static ActivityAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's binding is looked up for the activity_app_list layout id and cast to this type.
    return (ActivityAppListBinding)bind(component, view, R.layout.activity_app_list);
  }
}
