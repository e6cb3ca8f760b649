/*
 * Gives typed access to the three text views of the item_reward_details_head layout and holds one
 * bindable string. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * which builds the concrete binding and returns it as this type. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). Writing the string goes through the
 * abstract setText, whose implementation stores it in mText and schedules a rebind, while getText
 * only reads the field back.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Layout binding base class for the layout <code>item_reward_details_head</code>.
 */
public abstract class ItemRewardDetailsHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvRewardContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setText; the implementation's binding pass copies it into
   * tvTitle.
   */
  @Bindable
  public String mText;

  /**
   * The subclass passes in views it has already looked up, plus the count of observed fields it
   * tracks, which is zero for this layout.
   */
  public ItemRewardDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGear, TextView tvRewardContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGear = tvGear;
    this.tvRewardContent = tvRewardContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ItemRewardDetailsHeadBinding>inflateInternal(inflater, R.layout.item_reward_details_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRewardDetailsHeadBinding>inflateInternal(inflater, R.layout.item_reward_details_head, null, false, component);
  }

  public static ItemRewardDetailsHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRewardDetailsHeadBinding)bind(component, view, R.layout.item_reward_details_head);
  }
}
