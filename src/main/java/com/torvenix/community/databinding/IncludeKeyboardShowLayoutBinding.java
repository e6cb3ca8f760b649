/*
 * Holds typed references to the views of the keyboard-show layout
 * (R.layout.include_keyboard_show_layout), so callers reach them as fields instead of looking them
 * up by id. Every inflate and bind overload without a component fills in DataBindingUtil's default
 * component and delegates to a component-taking variant. That variant hands this layout's id to
 * ViewDataBinding, which builds the concrete subclass that calls this constructor. The fields are
 * final and set once there, so they stay fixed for the binding's lifetime.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;
import com.torvenix.community.widget.CommunitySendPostItemLinerLayout;

public abstract class IncludeKeyboardShowLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView postApp;

  @NonNull
  public final AppCompatImageView postEmoji;

  @NonNull
  public final AppCompatImageView postImg;

  @NonNull
  public final AppCompatImageView postLinker;

  @NonNull
  public final AppCompatImageView postPost;

  @NonNull
  public final AppCompatTextView postSendPost;

  @NonNull
  public final FrameLayout postSendPostLayout;

  @NonNull
  public final AppCompatImageView postVideo;

  @NonNull
  public final CommunitySendPostItemLinerLayout rootLayout;

  /**
   * Subclasses pass the views by position, and several parameters share the type
   * AppCompatImageView. Swapping two of them still compiles but points the fields at the wrong
   * views.
   */
  public IncludeKeyboardShowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView postApp, AppCompatImageView postEmoji,
      AppCompatImageView postImg, AppCompatImageView postLinker, AppCompatImageView postPost,
      AppCompatTextView postSendPost, FrameLayout postSendPostLayout,
      AppCompatImageView postVideo, CommunitySendPostItemLinerLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postApp = postApp;
    this.postEmoji = postEmoji;
    this.postImg = postImg;
    this.postLinker = postLinker;
    this.postPost = postPost;
    this.postSendPost = postSendPost;
    this.postSendPostLayout = postSendPostLayout;
    this.postVideo = postVideo;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static IncludeKeyboardShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeKeyboardShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeKeyboardShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; under LayoutInflater's rules a
    // null root makes the flag ineffective.
    return ViewDataBinding.<IncludeKeyboardShowLayoutBinding>inflateInternal(inflater, R.layout.include_keyboard_show_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeKeyboardShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeKeyboardShowLayoutBinding>inflateInternal(inflater, R.layout.include_keyboard_show_layout, null, false, component);
  }

  public static IncludeKeyboardShowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeKeyboardShowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout yields a
    // binding of another type and the cast throws ClassCastException.
    return (IncludeKeyboardShowLayoutBinding)bind(component, view, R.layout.include_keyboard_show_layout);
  }
}
