/*
 * Declares the view handles and the observable TreasureHeaderModel for the header layout
 * recycle_item_take_treasure_header. RecycleItemTakeTreasureHeaderBindingImpl supplies the setter
 * and the code that fills the views. The static inflate overloads all reach inflateInternal with
 * that layout id, and the bind overloads reach ViewDataBinding.bind; the shorter overloads pass
 * the default component.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class RecycleItemTakeTreasureHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  /**
   * Only held here; the impl maps it by id and never writes to it.
   */
  @NonNull
  public final LinearLayout buyNumDescLayout;

  /**
   * Receives the model's end-time text, with a text color chosen by the model's ended flag.
   */
  @NonNull
  public final TextView numberText;

  /**
   * The root view of the layout, taken from bindings slot 0.
   */
  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Its visibility follows the model's buyVisibility, and tapping it opens the model's bubble
   * dialog.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Shows the model's info text parsed as HTML.
   */
  @NonNull
  public final TextView htmlText;

  /**
   * Its visibility comes from the model's verifyVisibility, not from buyVisibility.
   */
  @NonNull
  public final TextView buyNumText;

  @NonNull
  public final TextView statusText;

  /**
   * Set through setTreasureHeaderModel in the impl, which also observes it for changes to ended or
   * to all properties.
   */
  @Bindable
  public TreasureHeaderModel mTreasureHeaderModel;

  /**
   * Parameter order differs from the field order, and the impl casts each argument from a fixed
   * bindings slot, so both must change together.
   */
  public RecycleItemTakeTreasureHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hintText, FrameLayout headerContainer, ImageView arrowImage,
      LinearLayout buyNumDescLayout, TextView htmlText, TextView numberText, TextView buyNumText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.headerContainer = headerContainer;
    this.arrowImage = arrowImage;
    this.buyNumDescLayout = buyNumDescLayout;
    this.htmlText = htmlText;
    this.numberText = numberText;
    this.buyNumText = buyNumText;
    this.statusText = statusText;
  }

  public abstract void setTreasureHeaderModel(@Nullable TreasureHeaderModel treasureHeaderModel);

  @Nullable
  public TreasureHeaderModel getTreasureHeaderModel() {
    return mTreasureHeaderModel;
  }

  @NonNull
  public static RecycleItemTakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecycleItemTakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecycleItemTakeTreasureHeaderBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecycleItemTakeTreasureHeaderBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from the header layout.
   */
  public static RecycleItemTakeTreasureHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemTakeTreasureHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleItemTakeTreasureHeaderBinding)ViewDataBinding.bind(component, view, R.layout.recycle_item_take_treasure_header);
  }
}
