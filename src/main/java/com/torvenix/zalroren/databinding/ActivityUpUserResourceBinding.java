/*
 * Exposes the id-bearing views of the activity_up_user_resource layout as typed final fields,
 * mixing platform widgets, AppCompat widgets, a CardView, a RecyclerView and a SmartRefreshLayout.
 * Callers get an instance only through the static inflate and bind methods, all of which reach
 * ViewDataBinding with the one activity_up_user_resource layout id and cast the result. The
 * constructor takes the views in a fixed positional order and stores each once, so a subclass must
 * pass them in exactly that order.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

public abstract class ActivityUpUserResourceBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivHeaderBg;

  @NonNull
  public final androidx.cardview.widget.CardView cardTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserAvatar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibBack;

  @NonNull
  public final android.widget.ImageView ivSettings;

  @NonNull
  public final android.widget.ImageView ivFilter;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivEmpty;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvEmptyHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  /**
   * Parameter order is the contract here. Neighbours of the same type, such as the ImageViews
   * ivSettings and ivFilter, still compile if swapped, so such a mistake shows up only as the
   * wrong view in a field.
   */
  public ActivityUpUserResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivHeaderBg,
      androidx.cardview.widget.CardView cardTop,
      androidx.appcompat.widget.AppCompatImageView ivUserAvatar,
      FrameLayout frameContainer,
      androidx.appcompat.widget.AppCompatImageButton ibBack,
      android.widget.ImageView ivSettings, android.widget.ImageView ivFilter,
      android.widget.ImageView ivMore, android.widget.ImageView ivEmpty,
      androidx.appcompat.widget.AppCompatTextView tvTitle, android.widget.LinearLayout llEmpty,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvCount,
      android.widget.TextView tvHint, android.widget.TextView tvEmptyHint,
      androidx.appcompat.widget.AppCompatTextView tvAction,
      androidx.appcompat.widget.AppCompatEditText etSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeaderBg = ivHeaderBg;
    this.cardTop = cardTop;
    this.ivUserAvatar = ivUserAvatar;
    this.frameContainer = frameContainer;
    this.ibBack = ibBack;
    this.ivSettings = ivSettings;
    this.ivFilter = ivFilter;
    this.ivMore = ivMore;
    this.ivEmpty = ivEmpty;
    this.tvTitle = tvTitle;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvEmptyHint = tvEmptyHint;
    this.tvAction = tvAction;
    this.etSearch = etSearch;
  }

  @NonNull
  public static ActivityUpUserResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, and the result is built with no parent
    // and not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpUserResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params come from root when one is given, and attachToRoot true also adds the tree to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpUserResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation that involves a parent ends here. inflateInternal builds
    // activity_up_user_resource and returns its binding as this type.
    return ViewDataBinding.<ActivityUpUserResourceBinding>inflateInternal(inflater, R.layout.activity_up_user_resource, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpUserResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, layout attributes on the layout's root element are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<ActivityUpUserResourceBinding>inflateInternal(inflater, R.layout.activity_up_user_resource, null, false, component);
  }

  public static ActivityUpUserResourceBinding bind(@NonNull View view) {
    // For a view that already exists, for example one inflated elsewhere from this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpUserResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_up_user_resource inflation.
    return (ActivityUpUserResourceBinding)bind(component, view, R.layout.activity_up_user_resource);
  }
}
