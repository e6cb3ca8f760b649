/*
 * Holds the new-game appointment fragment's RecyclerView, SmartRefreshLayout and rebate hint
 * TextView as final fields, and provides static factories for the fragment_new_game_appointment
 * layout. The no-component overloads fetch DataBindingUtil's default component and forward. The
 * component overloads either inflate through ViewDataBinding.inflateInternal or attach to an
 * existing view through ViewDataBinding.bind, and return the binding typed as this class.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewGameAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rebateHintView;

  /**
   * The subclass passes the views already resolved. _localFieldCount tells ViewDataBinding how
   * many observable fields to watch.
   */
  public FragmentNewGameAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView rebateHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rebateHintView = rebateHintView;
  }

  @NonNull
  public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the returned root is not yet in any view
    // tree.
    return ViewDataBinding.<FragmentNewGameAppointmentBinding>inflateInternal(inflater, R.layout.fragment_new_game_appointment, null, false, component);
  }

  @NonNull
  public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supply the fragment's container here so the root's layout params come from it. attachToRoot
    // controls whether the root is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each inflate overload produces fragment_new_game_appointment.
    return ViewDataBinding.<FragmentNewGameAppointmentBinding>inflateInternal(inflater, R.layout.fragment_new_game_appointment, root, attachToRoot, component);
  }

  public static FragmentNewGameAppointmentBinding bind(@NonNull View view) {
    // Binds an already-inflated fragment_new_game_appointment view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an instance of this class.
    return (FragmentNewGameAppointmentBinding)bind(component, view, R.layout.fragment_new_game_appointment);
  }
}
