package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the activity_update_sharing_app layout.
 */
public abstract class ActivityUpdateSharingAppBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.FrameLayout frameLayout2;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.FrameLayout frameLayout1;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView textView7;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView11;

  @NonNull
  public final android.widget.TextView textView10;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView textView9;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView textView6;

  protected ActivityUpdateSharingAppBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.FrameLayout frameLayout2, android.widget.TextView textView5, android.widget.FrameLayout frameLayout1, android.widget.ImageView imageView, android.widget.TextView textView7, android.widget.TextView textView1, android.widget.TextView textView2, android.widget.TextView textView11, android.widget.TextView textView10, android.widget.TextView textView3, android.widget.LinearLayout linearLayout, android.widget.ProgressBar progressBar, android.widget.TextView textView9, android.widget.EditText editText, android.widget.CheckBox checkBox, android.widget.TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.frameLayout2 = frameLayout2;
    this.textView5 = textView5;
    this.frameLayout1 = frameLayout1;
    this.imageView = imageView;
    this.textView7 = textView7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView11 = textView11;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textView9 = textView9;
    this.editText = editText;
    this.checkBox = checkBox;
    this.textView6 = textView6;
  }

  @NonNull
  public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateSharingAppBinding>inflateInternal(inflater, R.layout.activity_update_sharing_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSharingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateSharingAppBinding>inflateInternal(inflater, R.layout.activity_update_sharing_app, null, false, component);
  }

  public static ActivityUpdateSharingAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateSharingAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateSharingAppBinding)bind(component, view, R.layout.activity_update_sharing_app);
  }
}
