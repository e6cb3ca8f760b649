/*
 * Gives typed, non-null access to the drafts layout: action bar, list, a divider-like view, and a
 * bottom bar holding select-all and delete buttons. Static methods inflate
 * R.layout.activity_drafts or bind a tree inflated elsewhere, and the non-deprecated ones forward
 * with DataBindingUtil.getDefaultComponent(). Fields are final and set only in the constructor, so
 * the concrete subclass controls which view fills each one.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityDraftsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * Stores the six views in parameter order once ViewDataBinding is initialised with the
   * component, root and local field count. The field named view keeps the plain View passed last.
   */
  public ActivityDraftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RelativeLayout bottomView, Button btnDelete, Button btnSelectAll,
      RecyclerView recyclerView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomView = bottomView;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  /**
   * Binds an already inflated tree with the default component, always looked up under the
   * activity_drafts layout id.
   */
  public static ActivityDraftsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDraftsBinding) ViewDataBinding.bind(component, view, R.layout.activity_drafts);
  }

  @NonNull
  public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() to a container, for example through
    // setContentView.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDraftsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent during inflation only when attachToParent is true.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDraftsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftsBinding>inflateInternal(inflater, R.layout.activity_drafts, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDraftsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflater cannot build layout params for the root element, so those
    // declared in the layout are ignored.
    return ViewDataBinding.<ActivityDraftsBinding>inflateInternal(inflater, R.layout.activity_drafts, null, false, component);
  }
}
