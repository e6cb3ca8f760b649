/*
 * Gives typed access to seven views of the comment_details_app layout: the ConstraintLayout root,
 * an AppCompatImageView, four AppCompatTextViews and a BmProgressButton from the download package.
 * Callers inflate a new tree or bind an existing root through the static methods. These pass the
 * layout id to ViewDataBinding so the matching concrete class is built. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Nothing here sets view content, so callers
 * fill the views themselves.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.download.view.BmProgressButton;

public abstract class CommentDetailsAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The layout's view in this slot must be a BmProgressButton, because
   * CommentDetailsAppBindingImpl casts it with no check.
   */
  @NonNull
  public final BmProgressButton appDownloadButton;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appLabel;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appPeople;

  @NonNull
  public final AppCompatTextView appSize;

  /**
   * Only stores the views it is given. The local field count tells the base class how many
   * observable fields may be watched.
   */
  public CommentDetailsAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BmProgressButton appDownloadButton,
      AppCompatImageView appIcon, AppCompatTextView appLabel, AppCompatTextView appName,
      AppCompatTextView appPeople, AppCompatTextView appSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.appDownloadButton = appDownloadButton;
    this.appIcon = appIcon;
    this.appLabel = appLabel;
    this.appName = appName;
    this.appPeople = appPeople;
    this.appSize = appSize;
  }

  @NonNull
  public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentDetailsAppBinding>inflateInternal(inflater, R.layout.comment_details_app, null, false, component);
  }

  @NonNull
  public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentDetailsAppBinding>inflateInternal(inflater, R.layout.comment_details_app, root, attachToRoot, component);
  }

  public static CommentDetailsAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentDetailsAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentDetailsAppBinding)bind(component, view, R.layout.comment_details_app);
  }
}
