/*
 * Holds typed references to the four views of the fragment_game_rank layout: an ImageView, an
 * XRadioGroup, a RadioButton and a ViewPager. A caller obtains an instance either by inflating
 * that layout through one of the inflate overloads or by binding a tree that is already inflated.
 * The overloads that omit a component take DataBindingUtil's default and delegate to the
 * deprecated versions. Those versions pass the layout id to ViewDataBinding's helpers, which
 * create the concrete subclass that fills the fields.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class FragmentGameRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final XRadioGroup radioGroup;

  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the views in the order the subclass casts them from its slot array; the base class
   * gets the component, the root and the field count.
   */
  public FragmentGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rankIcon, XRadioGroup radioGroup, RadioButton defaultRadioButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.radioGroup = radioGroup;
    this.defaultRadioButton = defaultRadioButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil at call time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached anywhere.
    return ViewDataBinding.<FragmentGameRankBinding>inflateInternal(inflater, R.layout.fragment_game_rank, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the new tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentGameRankBinding>inflateInternal(inflater, R.layout.fragment_game_rank, root, attachToRoot, bindingComponent);
  }

  public static FragmentGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires the view to be the root of fragment_game_rank.
    return (FragmentGameRankBinding)bind(bindingComponent, view, R.layout.fragment_game_rank);
  }
}
