package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the fragment_play_online_classify layout.
 */
public abstract class FragmentPlayOnlineClassifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.LinearLayout linearFilterCriteria;

  @NonNull
  public final android.widget.LinearLayout linearGameCategory;

  @NonNull
  public final android.widget.TextView tvGameCategory;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGameCategory;

  @NonNull
  public final android.widget.LinearLayout linearSort;

  @NonNull
  public final android.widget.TextView tvSort;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSort;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTypeList;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected FragmentPlayOnlineClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.LinearLayout linearFilterCriteria, android.widget.LinearLayout linearGameCategory, android.widget.TextView tvGameCategory, androidx.appcompat.widget.AppCompatImageView ivGameCategory, android.widget.LinearLayout linearSort, android.widget.TextView tvSort, androidx.appcompat.widget.AppCompatImageView ivSort, androidx.recyclerview.widget.RecyclerView rvTypeList, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.linearFilterCriteria = linearFilterCriteria;
    this.linearGameCategory = linearGameCategory;
    this.tvGameCategory = tvGameCategory;
    this.ivGameCategory = ivGameCategory;
    this.linearSort = linearSort;
    this.tvSort = tvSort;
    this.ivSort = ivSort;
    this.rvTypeList = rvTypeList;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentPlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayOnlineClassifyBinding>inflateInternal(inflater, R.layout.fragment_play_online_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayOnlineClassifyBinding>inflateInternal(inflater, R.layout.fragment_play_online_classify, null, false, component);
  }

  public static FragmentPlayOnlineClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayOnlineClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayOnlineClassifyBinding)bind(component, view, R.layout.fragment_play_online_classify);
  }
}
