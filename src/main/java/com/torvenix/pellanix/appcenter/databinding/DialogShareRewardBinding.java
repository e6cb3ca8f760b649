/*
 * Abstract binding base for the share reward dialog layout. It holds final references to the
 * layout's views and to two child bindings, loadFailureLayout and networkErrorLayout, which are
 * binding objects for their own layouts rather than plain views. The inflate overloads supply
 * DataBindingUtil.getDefaultComponent() when no component is given and inflate
 * R.layout.dialog_share_reward through inflateInternal. bind wraps an already inflated view of
 * that layout. A generated subclass passes every reference through the constructor in its
 * parameter order.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.ForumRadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogShareRewardBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view; its widgets are reached through its own fields.
   */
  @NonNull
  public final RewardLoadFailureBinding loadFailureLayout;

  @NonNull
  public final RewardNetWorkErrorBinding networkErrorLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView contentText;

  /**
   * Seven option layouts are declared here but only five radio buttons, so the layouts and buttons
   * do not pair one to one.
   */
  @NonNull
  public final LinearLayout optionLayoutFive;

  @NonNull
  public final LinearLayout optionLayoutFour;

  @NonNull
  public final LinearLayout optionLayoutOne;

  @NonNull
  public final LinearLayout optionLayoutSeven;

  @NonNull
  public final LinearLayout optionLayoutSix;

  @NonNull
  public final LinearLayout optionLayoutThree;

  @NonNull
  public final LinearLayout optionLayoutTwo;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RadioButton radioButtonFive;

  @NonNull
  public final RadioButton radioButtonFour;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioButton radioButtonTwo;

  /**
   * ForumRadioGroup is a project widget, typed here so callers can use its own API without a cast.
   */
  @NonNull
  public final ForumRadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor takes 27 references in an order unlike the field declarations. Options and
   * buttons are listed one to seven and one to five here, while the fields are declared
   * alphabetically by word (Five, Four, One, ...). Many arguments share a type, such as seven
   * LinearLayouts, so a misordered subclass call compiles but binds the wrong views.
   */
  public DialogShareRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RewardLoadFailureBinding loadFailureLayout, RewardNetWorkErrorBinding networkErrorLayout,
      Button button, CircleImageView avatarImage, EditText firstEditText, EditText secondEditText,
      ImageView firstImage, ImageView secondImage, LinearLayout optionLayoutOne,
      LinearLayout optionLayoutTwo, LinearLayout optionLayoutThree, LinearLayout optionLayoutFour,
      LinearLayout optionLayoutFive, LinearLayout optionLayoutSix, LinearLayout optionLayoutSeven,
      RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton radioButtonThree,
      RadioButton radioButtonFour, RadioButton radioButtonFive, ForumRadioGroup radioGroup,
      RelativeLayout relativeLayout, FrameLayout frameLayout, TextView titleText, TextView subtitleText,
      TextView contentText, TextView footerText) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The two child bindings are stored first, like any other reference, and are not inflated
    // here.
    this.loadFailureLayout = loadFailureLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.button = button;
    this.avatarImage = avatarImage;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.optionLayoutThree = optionLayoutThree;
    this.optionLayoutFour = optionLayoutFour;
    this.optionLayoutFive = optionLayoutFive;
    this.optionLayoutSix = optionLayoutSix;
    this.optionLayoutSeven = optionLayoutSeven;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonFive = radioButtonFive;
    this.radioGroup = radioGroup;
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.footerText = footerText;
  }

  @NonNull
  public static DialogShareRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only provides layout params. If it is true, the root is
    // added to parent.
    return ViewDataBinding.<DialogShareRewardBinding>inflateInternal(inflater, R.layout.dialog_share_reward, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation goes through inflateInternal with a null parent and no attachment.
    return ViewDataBinding.<DialogShareRewardBinding>inflateInternal(inflater, R.layout.dialog_share_reward, null, false, component);
  }

  /**
   * The view must be the root of a dialog_share_reward hierarchy, because the returned binding is
   * cast to this type.
   */
  public static DialogShareRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id, so the included child bindings come
    // from the same binding run.
    return (DialogShareRewardBinding)bind(component, view, R.layout.dialog_share_reward);
  }
}
