/*
 * Holds typed references to the twenty-eight views of main_picker_layout and provides static
 * factories to bind or inflate it. Every factory goes through bindViewWithComponent,
 * inflateWithComponent or inflateDetached. Those pass R.layout.main_picker_layout and a binding
 * component, which defaults to DataBindingUtil's, to the inherited ViewDataBinding helpers, then
 * cast the result. A subclass supplies all views once through the constructor, and the final
 * fields keep them for the binding's lifetime.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.torvenix.zalroren.R;

public abstract class MainPickerLayoutBinding extends ViewDataBinding {
  /**
   * Each field is public, final and non-null and is assigned once by the constructor.
   * contentDescriptionEdit and photoPicker use project widget types, so a subclass cast fails
   * unless the layout declares those exact classes.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView appIconTryText;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomToastLayout;

  @NonNull
  public final Button addAppButton;

  @NonNull
  public final ImageView closeToastButton;

  @NonNull
  public final Button publishImmediatelyButton;

  @NonNull
  public final Button publishInBackgroundButton;

  @NonNull
  public final TextView uploadStatusText;

  @NonNull
  public final ImageView cancelUploadButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText appNameEdit;

  @NonNull
  public final PLEditText contentDescriptionEdit;

  @NonNull
  public final EditText updateContentEdit;

  @NonNull
  public final LinearLayout headerBannerLayout;

  @NonNull
  public final RelativeLayout hiddenAppInfoLayout;

  @NonNull
  public final ImageView appIconImage;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final MultiPickResultView photoPicker;

  @NonNull
  public final TextView iconHintText;

  @NonNull
  public final AppCompatTextView announcementText;

  @NonNull
  public final TextView appRetryText;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final TextView uploadSizeDescriptionText;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Takes twenty-eight views, and this argument order is the contract a subclass must follow. A
   * swap of two views of the same type, such as two TextViews, would compile but wire the wrong
   * view to a field.
   */
  public MainPickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, TextView appIconTryText, LinearLayout appLayout, ImageView backButton,
      LinearLayout bottomLayout, FrameLayout bottomToastLayout, Button addAppButton,
      ImageView closeToastButton, Button publishImmediatelyButton, Button publishInBackgroundButton,
      TextView uploadStatusText, ImageView cancelUploadButton, CheckBox agreementCheckBox,
      EditText appNameEdit, PLEditText contentDescriptionEdit, EditText updateContentEdit,
      LinearLayout headerBannerLayout, RelativeLayout hiddenAppInfoLayout, ImageView appIconImage,
      LinearLayout mainContainer, ProgressBar uploadProgressBar, MultiPickResultView photoPicker,
      TextView iconHintText, AppCompatTextView announcementText, TextView appRetryText,
      TextView appTitleText, TextView uploadSizeDescriptionText, LinearLayout updateLayout) {
    // Registers the binding component, root and observed-field count with ViewDataBinding before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.appIconTryText = appIconTryText;
    this.appLayout = appLayout;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.bottomToastLayout = bottomToastLayout;
    this.addAppButton = addAppButton;
    this.closeToastButton = closeToastButton;
    this.publishImmediatelyButton = publishImmediatelyButton;
    this.publishInBackgroundButton = publishInBackgroundButton;
    this.uploadStatusText = uploadStatusText;
    this.cancelUploadButton = cancelUploadButton;
    this.agreementCheckBox = agreementCheckBox;
    this.appNameEdit = appNameEdit;
    this.contentDescriptionEdit = contentDescriptionEdit;
    this.updateContentEdit = updateContentEdit;
    this.headerBannerLayout = headerBannerLayout;
    this.hiddenAppInfoLayout = hiddenAppInfoLayout;
    this.appIconImage = appIconImage;
    this.mainContainer = mainContainer;
    this.uploadProgressBar = uploadProgressBar;
    this.photoPicker = photoPicker;
    this.iconHintText = iconHintText;
    this.announcementText = announcementText;
    this.appRetryText = appRetryText;
    this.appTitleText = appTitleText;
    this.uploadSizeDescriptionText = uploadSizeDescriptionText;
    this.updateLayout = updateLayout;
  }

  /**
   * Binds an existing view of main_picker_layout through the default component, with no inflation.
   */
  public static MainPickerLayoutBinding bind(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPickerLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind resolves the binding for this layout id, and the cast assumes the view
    // belongs to main_picker_layout.
    return (MainPickerLayoutBinding)bind(bindingComponent, view, R.layout.main_picker_layout);
  }

  @NonNull
  public static MainPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the caller must add getRoot() to a container
    // itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPickerLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MainPickerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_picker_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainPickerLayoutBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as inflateWithComponent with a null root and attachToRoot false.
    return (MainPickerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_picker_layout, null, false, bindingComponent);
  }
}
