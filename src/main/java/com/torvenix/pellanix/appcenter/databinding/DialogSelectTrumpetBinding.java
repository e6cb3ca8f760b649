/*
 * Abstract binding base for the trumpet selection dialog layout, holding final references to its
 * title, list and two text actions. The inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which inflate
 * R.layout.dialog_select_trumpet through inflateInternal. bind wraps an existing view from that
 * layout. A generated subclass provides the views through the constructor.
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

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

public abstract class DialogSelectTrumpetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView setUpText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * The recyclerView is the first parameter even though its field is declared last. Three TextView
   * parameters follow, so a subclass that mixes up cancelText, setUpText and titleText still
   * compiles but wires the wrong views.
   */
  public DialogSelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView recyclerView, TextView cancelText, TextView setUpText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
    this.setUpText = setUpText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both component-taking overloads end in inflateInternal with this layout id. If
    // attachToParent is true, the root is added to parent.
    return ViewDataBinding.<DialogSelectTrumpetBinding>inflateInternal(inflater, R.layout.dialog_select_trumpet, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTrumpetBinding>inflateInternal(inflater, R.layout.dialog_select_trumpet, null, false, component);
  }

  /**
   * The view passed in must be the root of a dialog_select_trumpet hierarchy, because the result
   * is cast to this binding type.
   */
  public static DialogSelectTrumpetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectTrumpetBinding)bind(component, view, R.layout.dialog_select_trumpet);
  }
}
