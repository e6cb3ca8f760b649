/*
 * Holds typed handles to the seven views of the include_up_game_info layout: an edit button, a
 * round card image, four text views and a plain divider View. The static inflate overloads all
 * pass that layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind, so the object returned is built by the library and a subclass constructor
 * that looks the views up. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the component-taking forms are deprecated. The root view
 * is not held here.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

public abstract class IncludeUpGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final BmRoundCardImageView ivGameIcon;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvGameSize;

  @NonNull
  public final AppCompatTextView tvGameUpdateTime;

  @NonNull
  public final AppCompatTextView tvGameVersion;

  /**
   * Typed as a bare View because nothing is needed from it beyond what View offers.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only stores the seven views; the subclass must supply them already cast and in this exact
   * order, since four of them share the AppCompatTextView type and a swap would still compile.
   */
  public IncludeUpGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnEdit, BmRoundCardImageView ivGameIcon, AppCompatTextView tvGameName,
      AppCompatTextView tvGameSize, AppCompatTextView tvGameUpdateTime,
      AppCompatTextView tvGameVersion, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameUpdateTime = tvGameUpdateTime;
    this.tvGameVersion = tvGameVersion;
    this.viewLine = viewLine;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: true adds the layout to root, false uses root
   * only for layout parameters.
   */
  @NonNull
  public static IncludeUpGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeUpGameInfoBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_game_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, leaving the caller to place the returned view.
   */
  @NonNull
  public static IncludeUpGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUpGameInfoBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_game_info, null, false, component);
  }

  /**
   * For a view already inflated from include_up_game_info; no new inflation happens.
   */
  public static IncludeUpGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind result is cast to this type by way of the layout id.
    return (IncludeUpGameInfoBinding)bind(component, view, com.torvenix.zalroren.R.layout.include_up_game_info);
  }
}
