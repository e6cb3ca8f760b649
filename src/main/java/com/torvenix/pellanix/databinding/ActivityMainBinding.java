/*
 * Gives typed access to the views of the activity_main layout: a top bar with logo, avatar and
 * title, a banner pager, a radio group of tab buttons, animated tab views and a bottom bar.
 * Besides the final view references, it holds one bindable ClickHandler variable. getViewModel
 * returns that variable, and the abstract setViewModel leaves storing it and any rebinding to a
 * concrete subclass. Static inflate and bind factories build or attach a binding, using the
 * default component when none is given.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.AutoScrollViewPager;
import com.torvenix.pellanix.basecommons.weight.AnimationRadioView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.handler.ClickHandler;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AnimationRadioView animationRadioTabFive;

  @NonNull
  public final AnimationRadioView animationRadioTabFour;

  @NonNull
  public final AnimationRadioView animationRadioTabOne;

  @NonNull
  public final AnimationRadioView animationRadioTabSix;

  @NonNull
  public final AnimationRadioView animationRadioTabThree;

  @NonNull
  public final AnimationRadioView animationRadioTabTwo;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearBottomBar;

  @NonNull
  public final LinearLayout linearBottomNav;

  @NonNull
  public final RadioButton radioButtonTabFive;

  @NonNull
  public final RadioButton radioButtonTabFour;

  @NonNull
  public final RadioButton radioButtonTabOne;

  @NonNull
  public final RadioButton radioButtonTabThree;

  @NonNull
  public final RadioButton radioButtonTabTwo;

  @NonNull
  public final RadioGroup radioGroupTabs;

  @NonNull
  public final RelativeLayout relativeTopBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTabDivider;

  @Bindable
  public ClickHandler mViewModel;

  /**
   * Parameters come in a different order from the field declarations, starting with ivLogo and
   * viewDivider, so callers must follow this list. Several parameters share a type, such as the
   * five RadioButtons, and a swap between them would compile without error.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, View viewDivider, LinearLayout linearBottomBar,
      AnimationRadioView animationRadioTabFive, RelativeLayout relativeTopBar, CircleImageView civAvatar,
      AnimationRadioView animationRadioTabFour, AnimationRadioView animationRadioTabOne,
      AnimationRadioView animationRadioTabSix, AnimationRadioView animationRadioTabThree,
      AnimationRadioView animationRadioTabTwo, View viewTabDivider, AutoScrollViewPager bannerViewPager,
      LinearLayout linearBottomNav, RadioGroup radioGroupTabs, RadioButton radioButtonTabFive,
      RadioButton radioButtonTabFour, RadioButton radioButtonTabOne, RadioButton radioButtonTabThree,
      RadioButton radioButtonTabTwo, TextView tvTitle) {
    // Only the views are stored here; mViewModel is not assigned and starts as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationRadioTabFive = animationRadioTabFive;
    this.animationRadioTabFour = animationRadioTabFour;
    this.animationRadioTabOne = animationRadioTabOne;
    this.animationRadioTabSix = animationRadioTabSix;
    this.animationRadioTabThree = animationRadioTabThree;
    this.animationRadioTabTwo = animationRadioTabTwo;
    this.bannerViewPager = bannerViewPager;
    this.civAvatar = civAvatar;
    this.ivLogo = ivLogo;
    this.linearBottomBar = linearBottomBar;
    this.linearBottomNav = linearBottomNav;
    this.radioButtonTabFive = radioButtonTabFive;
    this.radioButtonTabFour = radioButtonTabFour;
    this.radioButtonTabOne = radioButtonTabOne;
    this.radioButtonTabThree = radioButtonTabThree;
    this.radioButtonTabTwo = radioButtonTabTwo;
    this.radioGroupTabs = radioGroupTabs;
    this.relativeTopBar = relativeTopBar;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewTabDivider = viewTabDivider;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other layouts' classes in this package, these factories are named inflate and
    // bind. This overload uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and casts the result; when attachToRoot is true, the tree is added to
    // root.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Fills in the default component and resolves to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument bind is the superclass's static lookup, told apart from the two public
    // overloads by its parameter list.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Nullable
  public ClickHandler getViewModel() {
    // Returns null if no handler has been set.
    return mViewModel;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the handler is stored and when a
   * rebind is requested.
   */
  public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
