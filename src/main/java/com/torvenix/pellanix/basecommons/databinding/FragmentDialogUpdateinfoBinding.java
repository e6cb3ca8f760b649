/*
 * Holds typed references to the sixteen views of the fragment_dialog_updateinfo layout: a header
 * image, version and size texts, update and cancel actions, and a progress bar in its own
 * container. A concrete subclass resolves the views and passes them to the constructor in a fixed
 * order. The static inflateLayout overloads inflate the layout and return the binding. The
 * bindView overloads bind a tree that is already inflated. Each short overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload that calls
 * inflateInternal or bind with R.layout.fragment_dialog_updateinfo.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class FragmentDialogUpdateinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RelativeLayout updateRlImage;

  @NonNull
  public final LinearLayoutCompat linearUpdate;

  /**
   * The only field typed as a ProgressBar. A subclass must pass the layout's progress view here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout bottomRelative;

  @NonNull
  public final AppCompatTextView appSizeText;

  @NonNull
  public final AppCompatTextView appVersionCodeText;

  @NonNull
  public final AppCompatTextView discoveringText;

  @NonNull
  public final AppCompatTextView downloadFinishText;

  @NonNull
  public final AppCompatTextView updateText;

  @NonNull
  public final AppCompatTextView updateInfoText;

  @NonNull
  public final AppCompatTextView nextTimeText;

  @NonNull
  public final AppCompatTextView strongerUpdateText;

  @NonNull
  public final AppCompatTextView updateCancelText;

  @NonNull
  public final AppCompatTextView updateImmediatelyText;

  @NonNull
  public final AppCompatImageView headBgImage;

  /**
   * Subclasses must follow this order. Many parameters share the AppCompatTextView type, so a swap
   * compiles but routes texts to the wrong fields. _localFieldCount goes to ViewDataBinding and
   * sizes its set of watched observables.
   */
  public FragmentDialogUpdateinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImage, RelativeLayout updateRlImage,
      LinearLayoutCompat linearUpdate, ProgressBar progressBar, RelativeLayout bottomRelative,
      AppCompatTextView appSizeText, AppCompatTextView appVersionCodeText,
      AppCompatTextView discoveringText, AppCompatTextView downloadFinishText,
      AppCompatTextView updateText, AppCompatTextView updateInfoText,
      AppCompatTextView nextTimeText, AppCompatTextView strongerUpdateText,
      AppCompatTextView updateCancelText, AppCompatTextView updateImmediatelyText,
      AppCompatImageView headBgImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.updateRlImage = updateRlImage;
    this.linearUpdate = linearUpdate;
    this.progressBar = progressBar;
    this.bottomRelative = bottomRelative;
    this.appSizeText = appSizeText;
    this.appVersionCodeText = appVersionCodeText;
    this.discoveringText = discoveringText;
    this.downloadFinishText = downloadFinishText;
    this.updateText = updateText;
    this.updateInfoText = updateInfoText;
    this.nextTimeText = nextTimeText;
    this.strongerUpdateText = strongerUpdateText;
    this.updateCancelText = updateCancelText;
    this.updateImmediatelyText = updateImmediatelyText;
    this.headBgImage = headBgImage;
  }

  @NonNull
  public static FragmentDialogUpdateinfoBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and does
    // not attach.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogUpdateinfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateinfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root. With root null, the top RelativeLayout gets no
    // parent layout params.
    return ViewDataBinding.<FragmentDialogUpdateinfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateinfoBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller decides where the root view goes.
    return ViewDataBinding.<FragmentDialogUpdateinfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, null, false, component);
  }

  public static FragmentDialogUpdateinfoBinding bindView(@NonNull View view) {
    // Uses the default component for any binding adapters.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUpdateinfoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes bind yields the binding registered for fragment_dialog_updateinfo for this
    // view tree.
    return (FragmentDialogUpdateinfoBinding)bind(component, view, R.layout.fragment_dialog_updateinfo);
  }
}
