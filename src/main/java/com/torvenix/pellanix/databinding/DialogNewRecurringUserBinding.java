package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.R;

/**
 * Binding for R.layout.dialog_new_recurring_user, the returning-user dialog: title, text, the list of
 * rewards, the claim button and the close button.
 */
public abstract class DialogNewRecurringUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView claimButton;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final TextView titleText;

  public DialogNewRecurringUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView claimButton,
      ImageView closeView,
      TextView contentText,
      RecyclerView rewardRecyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimButton = claimButton;
    this.closeView = closeView;
    this.contentText = contentText;
    this.rewardRecyclerView = rewardRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogNewRecurringUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewRecurringUserBinding>inflateInternal(inflater, R.layout.dialog_new_recurring_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewRecurringUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewRecurringUserBinding>inflateInternal(inflater, R.layout.dialog_new_recurring_user, null, false, component);
  }

  public static DialogNewRecurringUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewRecurringUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewRecurringUserBinding)bind(component, view, R.layout.dialog_new_recurring_user);
  }
}
