/*
 * Data-binding holder for the add-tags layout. It keeps final references to the action bar, search
 * field, added-tag flow layout, tag container, scroll view and max-tag hint. The static factories
 * either inflate activity_add_tags or bind an already inflated view, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. The variants
 * without a component pass DataBindingUtil's default component to the variants that take one.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

public abstract class ActivityAddTagsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLineNewLinLayout flAddedTag;

  @NonNull
  public final LinearLayout llTagsContainer;

  @NonNull
  public final ScrollView slContainer;

  @NonNull
  public final TextView tvMaxTagHint;

  /**
   * A concrete subclass passes in views it has already found in the layout. Because every field is
   * final, these references stay fixed for the holder's whole lifetime, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ActivityAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, EditText etSearch, FlowLineNewLinLayout flAddedTag,
      LinearLayout llTagsContainer, ScrollView slContainer, TextView tvMaxTagHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.flAddedTag = flAddedTag;
    this.llTagsContainer = llTagsContainer;
    this.slContainer = slContainer;
    this.tvMaxTagHint = tvMaxTagHint;
  }

  @NonNull
  public static ActivityAddTagsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must put the returned root
    // into the view tree itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTagsBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Under LayoutInflater rules, a parent with attachToParent false only supplies layout params,
    // and the caller still has to add the root.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTagsBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal building the binding class registered for
    // activity_add_tags.
    return (ActivityAddTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tags, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTagsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ActivityAddTagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_tags, parent, attachToParent, bindingComponent);
  }

  public static ActivityAddTagsBinding bindView(@NonNull View view) {
    // The view passed in must be the root of an activity_add_tags layout, or the binding lookup
    // will not yield this type.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTagsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAddTagsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_tags);
  }
}
