/*
 * Declares the view handles and the bindable TakeTreasureBean for the treasure row layout
 * recycle_item_take_treasure_close_or_open, and leaves the setter to
 * RecycleItemTakeTreasureCloseOrOpenBindingImpl, which fills the views from the bean. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The shorter overloads pass the default component. Callers then set the
 * bean, and the next rebind writes its fields to the views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RecycleItemTakeTreasureCloseOrOpenBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * The two guidelines and thumbnailCard are only held here; the impl fetches them by id and never
   * writes to them during a rebind.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Made VISIBLE only when the bean's treasure status is 2, and set to GONE otherwise.
   */
  @NonNull
  public final TextView closeReasonText;

  /**
   * Visible only for treasure status 1; any other status, or a null bean, sets it to GONE.
   */
  @NonNull
  public final LinearLayout drawInfoLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView goodsNumberText;

  /**
   * Its text and its color both depend on whether the bean's buy count is above zero.
   */
  @NonNull
  public final TextView treasureCodeText;

  @NonNull
  public final TextView tradeTitleText;

  @NonNull
  public final TextView drawStatusText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Written by setTreasureBean in the impl and read during executeBindings; a null bean is treated
   * as status 0 with a buy count of 0.
   */
  @Bindable
  public TakeTreasureBean mTreasureBean;

  /**
   * Parameter order differs from the field order above, and the impl passes each view cast from a
   * fixed bindings slot, so reordering parameters means changing those casts as well.
   */
  public RecycleItemTakeTreasureCloseOrOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, Guideline leftGuideline,
      Guideline rightGuideline, TextView closeReasonText, LinearLayout drawInfoLayout,
      ImageView thumbnailImage, CardView thumbnailCard, TextView gameNameText,
      TextView goodsNumberText, TextView treasureCodeText, TextView tradeTitleText,
      TextView drawStatusText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.closeReasonText = closeReasonText;
    this.drawInfoLayout = drawInfoLayout;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailCard = thumbnailCard;
    this.gameNameText = gameNameText;
    this.goodsNumberText = goodsNumberText;
    this.treasureCodeText = treasureCodeText;
    this.tradeTitleText = tradeTitleText;
    this.drawStatusText = drawStatusText;
    this.nicknameText = nicknameText;
  }

  public abstract void setTreasureBean(@Nullable TakeTreasureBean treasureBean);

  @Nullable
  public TakeTreasureBean getTreasureBean() {
    return mTreasureBean;
  }

  @NonNull
  public static RecycleItemTakeTreasureCloseOrOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecycleItemTakeTreasureCloseOrOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureCloseOrOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RecycleItemTakeTreasureCloseOrOpenBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_close_or_open, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecycleItemTakeTreasureCloseOrOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecycleItemTakeTreasureCloseOrOpenBinding>inflateInternal(inflater, R.layout.recycle_item_take_treasure_close_or_open, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static RecycleItemTakeTreasureCloseOrOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemTakeTreasureCloseOrOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleItemTakeTreasureCloseOrOpenBinding)ViewDataBinding.bind(component, view, R.layout.recycle_item_take_treasure_close_or_open);
  }
}
