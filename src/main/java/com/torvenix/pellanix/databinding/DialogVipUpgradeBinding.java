/*
 * Declares typed fields for the VIP-upgrade dialog: title, content and button texts, three images
 * and a close image, four divider views, top and bottom views, and a level list. It also provides
 * the static entry points for R.layout.dialog_vip_upgrade. A generated subclass resolves the views
 * and passes them in the constructor's parameter order. The inflate overloads create the views and
 * the binding together, and bind wraps a tree already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component through.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.R;

public abstract class DialogVipUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonTextView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final View fourthDividerView;

  @NonNull
  public final AppCompatTextView contentTextView;

  /**
   * The list that shows levels; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View topView;

  /**
   * Parameter order differs from the field order above: bottomView and three of the dividers come
   * first, thirdDividerView and topView last. Callers passing views by position must follow this
   * list. The assignments go by name, so they stay correct whatever the order.
   */
  public DialogVipUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, View firstDividerView, View fourthDividerView, View secondDividerView,
      AppCompatImageView closeImageView, AppCompatImageView firstImageView,
      AppCompatImageView secondImageView, RecyclerView levelRecyclerView,
      AppCompatImageView thirdImageView, AppCompatTextView buttonTextView,
      AppCompatTextView contentTextView, AppCompatTextView titleTextView,
      View thirdDividerView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTextView = buttonTextView;
    this.bottomView = bottomView;
    this.closeImageView = closeImageView;
    this.firstDividerView = firstDividerView;
    this.firstImageView = firstImageView;
    this.fourthDividerView = fourthDividerView;
    this.contentTextView = contentTextView;
    this.levelRecyclerView = levelRecyclerView;
    this.secondDividerView = secondDividerView;
    this.secondImageView = secondImageView;
    this.thirdDividerView = thirdDividerView;
    this.thirdImageView = thirdImageView;
    this.titleTextView = titleTextView;
    this.topView = topView;
  }

  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view joins root; the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the cast depends on the library
    // mapping this layout id to this type.
    return (DialogVipUpgradeBinding)inflateInternal(inflater, R.layout.dialog_vip_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means container layout params are not applied at inflate time.
    return (DialogVipUpgradeBinding)inflateInternal(inflater, R.layout.dialog_vip_upgrade, null, false, component);
  }

  public static DialogVipUpgradeBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_vip_upgrade, looked up by that layout id.
    return (DialogVipUpgradeBinding)bind(component, view, R.layout.dialog_vip_upgrade);
  }
}
