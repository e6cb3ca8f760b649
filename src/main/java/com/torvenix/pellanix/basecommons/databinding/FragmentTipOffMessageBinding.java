/*
 * Gives typed access to the three views of the tip-off message layout: an action bar, a
 * RecyclerView and an EditText. Static factories either inflate that layout or attach to a view
 * tree already inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal and
 * each bind overload ends in ViewDataBinding.bind, both keyed by
 * R.layout.fragment_tip_off_message. The concrete subclass for that layout finds the views and
 * passes them to the constructor.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class FragmentTipOffMessageBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerReason;

  @NonNull
  public final EditText reportEt;

  /**
   * Receives views the subclass has already located. _localFieldCount is how many observable
   * fields the binding watches, and the subclass passes zero.
   */
  public FragmentTipOffMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerReason, EditText reportEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerReason = recyclerReason;
    this.reportEt = reportEt;
  }

  @NonNull
  public static FragmentTipOffMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTipOffMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipOffMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTipOffMessageBinding>inflateInternal(inflater, R.layout.fragment_tip_off_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTipOffMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTipOffMessageBinding>inflateInternal(inflater, R.layout.fragment_tip_off_message, null, false, component);
  }

  public static FragmentTipOffMessageBinding bind(@NonNull View view) {
    // Looks up the views in an existing tree instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipOffMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tip_off_message, so the
    // library returns a binding of this type.
    return (FragmentTipOffMessageBinding)bind(component, view, R.layout.fragment_tip_off_message);
  }
}
