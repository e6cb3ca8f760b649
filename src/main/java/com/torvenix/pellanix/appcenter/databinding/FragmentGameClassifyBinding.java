/*
 * Gives typed access to four views of the fragment_game_classify layout: a LinearLayout, an
 * ExpandView, an ImageView and a TextView. The inflate overloads build a new view tree from that
 * layout, and bind wraps a tree that already exists. The overloads that take no component supply
 * DataBindingUtil's default component and forward to the overloads marked deprecated. Those
 * overloads hand the layout id to the ViewDataBinding helpers, which pick the concrete subclass;
 * that subclass passes the found views into the constructor below.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.ExpandView;

public abstract class FragmentGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout classifyLayout;

  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final ImageView classifyIcon;

  @NonNull
  public final TextView gameClassifyText;

  /**
   * Takes the views already located by a subclass and keeps them in final fields, so callers never
   * search the tree by id. The component, the root and the count of observed fields go to the base
   * class unchanged.
   */
  public FragmentGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout classifyLayout, ExpandView expandView, ImageView classifyIcon,
      TextView gameClassifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyLayout = classifyLayout;
    this.expandView = expandView;
    this.classifyIcon = classifyIcon;
    this.gameClassifyText = gameClassifyText;
  }

  @NonNull
  public static FragmentGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever DataBindingUtil holds at the time of the call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the new root belongs to no parent, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_game_classify, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentGameClassifyBinding>inflateInternal(inflater, R.layout.fragment_game_classify, root, attachToRoot, bindingComponent);
  }

  public static FragmentGameClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameClassifyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view passed in should be the root of
    // fragment_game_classify.
    return (FragmentGameClassifyBinding)bind(bindingComponent, view, R.layout.fragment_game_classify);
  }
}
