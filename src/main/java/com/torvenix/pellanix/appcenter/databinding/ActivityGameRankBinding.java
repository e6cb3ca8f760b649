/*
 * Declares the eight views of the activity_game_rank layout: back, download and rank-icon images,
 * a download red-point image, a search row, a radio group with its default button, and a
 * ViewPager. It also provides the static factories that inflate or bind that layout. Each inflate
 * path ends in inflateInternal with R.layout.activity_game_rank. Overloads without a component use
 * DataBindingUtil's default one, and bind wraps a root that already exists. The subclass assigns
 * every field once through the constructor, so callers read views directly from these fields
 * instead of looking them up by id.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class ActivityGameRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView downloadButton;

  /**
   * A separate ImageView from downloadButton. The subclass takes it from the iv_download_red_point
   * slot.
   */
  @NonNull
  public final ImageView downloadRedPoint;

  @NonNull
  public final ImageView gameRankIcon;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final XRadioGroup radioGroup;

  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is fixed. The subclass must pass the eight views in exactly this order, and it
   * does not match their slot numbers.
   */
  public ActivityGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView downloadButton, ImageView downloadRedPoint,
      ImageView gameRankIcon, LinearLayout linearSearch, XRadioGroup radioGroup,
      RadioButton defaultRadioButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.downloadRedPoint = downloadRedPoint;
    this.gameRankIcon = gameRankIcon;
    this.linearSearch = linearSearch;
    this.radioGroup = radioGroup;
    this.defaultRadioButton = defaultRadioButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and must be
    // added by the caller.
    return ViewDataBinding.<ActivityGameRankBinding>inflateInternal(inflater, R.layout.activity_game_rank, null, false, component);
  }

  @NonNull
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameRankBinding>inflateInternal(inflater, R.layout.activity_game_rank, root, attachToRoot, component);
  }

  public static ActivityGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_game_rank. The cast fails if
    // ViewDataBinding.bind returns another binding type.
    return (ActivityGameRankBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_rank);
  }
}
