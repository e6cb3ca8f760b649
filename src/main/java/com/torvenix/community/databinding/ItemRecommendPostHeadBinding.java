/*
 * Declares the binding for the recommend-post header item layout and exposes its container and
 * time-select views as final fields. Its static factories either inflate item_recommend_post_head
 * or wrap an already inflated view. The overloads without a component forward to the deprecated
 * ones with the default binding component. Those call ViewDataBinding's inflateInternal or bind
 * and cast the result to this type.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class ItemRecommendPostHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView timeSelect;

  /**
   * The subclass passes in views already looked up from the layout; _localFieldCount is the number
   * of observed fields.
   */
  public ItemRecommendPostHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView timeSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeSelect = timeSelect;
  }

  @NonNull
  public static ItemRecommendPostHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is not attached to anything.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendPostHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created, and the cast relies on that binding
    // being a subclass of this class.
    return (ItemRecommendPostHeadBinding) inflateInternal(inflater, R.layout.item_recommend_post_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecommendPostHeadBinding) inflateInternal(inflater, R.layout.item_recommend_post_head, null, false, component);
  }

  public static ItemRecommendPostHeadBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendPostHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_recommend_post_head, since that layout id is
    // what the lookup is made against.
    return (ItemRecommendPostHeadBinding)bind(component, view, R.layout.item_recommend_post_head);
  }
}
