/*
 * Declares the typed view handles and the view-model slot for the view_app_details_header layout,
 * plus static factories that build a binding for it. The constructor only stores the views that a
 * subclass passes in. The inflateView and bindView overloads hand the layout id to
 * ViewDataBinding's inflate and bind calls and cast the binding they return. Overloads without a
 * component parameter fill in DataBindingUtil's default component. setViewModel is left to the
 * subclass so it can mark its dirty flags and request a rebind.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsHeaderVM;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;
import com.torvenix.pellanix.basecommons.weight.MarqueeTextView;

public abstract class ViewAppDetailsHeaderBinding extends ViewDataBinding {
  /**
   * Read through getViewModel. The subclass's setViewModel writes it, and its click handlers read
   * it when a click happens.
   */
  @Bindable
  public AppDetailsHeaderVM mViewModel;

  @NonNull
  public final BmRoundCardImageView appIcon;

  @NonNull
  public final ImageView applyRebateIcon;

  @NonNull
  public final ImageView autoRebateIcon;

  @NonNull
  public final RelativeLayout identifyingLayout;

  @NonNull
  public final RelativeLayout tagOneLayout;

  @NonNull
  public final RelativeLayout tagTwoLayout;

  /**
   * The subclass attaches a click listener to this view, as it also does for appLabel and
   * keyWorkTextTwo.
   */
  @NonNull
  public final MarqueeTextView marqueeTitle;

  @NonNull
  public final FlowLineLayout keyWorkLayout;

  @NonNull
  public final FlowLineLayout keyWorkTwoLayout;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView markText;

  @NonNull
  public final MarqueeTextView appNameText;

  @NonNull
  public final TextView keyWorkTextTwo;

  @NonNull
  public final TextView degreeHeatText;

  @NonNull
  public final TextView gameUpdateText;

  @NonNull
  public final TextView interworkingText;

  @NonNull
  public final TextView shareStatusText;

  @NonNull
  public final TextView updateOrStartText;

  /**
   * _localFieldCount is the number of observed fields in the subclass, which passes 0. The views
   * are stored in parameter order, and the subclass matches that order when it casts its bindings
   * array slots.
   */
  public ViewAppDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BmRoundCardImageView appIcon, ImageView applyRebateIcon, ImageView autoRebateIcon
      , RelativeLayout identifyingLayout, RelativeLayout tagOneLayout, RelativeLayout tagTwoLayout
      , MarqueeTextView marqueeTitle, FlowLineLayout keyWorkLayout, FlowLineLayout keyWorkTwoLayout
      , TextView appLabel, TextView versionText, TextView markText, MarqueeTextView appNameText
      , TextView keyWorkTextTwo, TextView degreeHeatText, TextView gameUpdateText
      , TextView interworkingText, TextView shareStatusText, TextView updateOrStartText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.applyRebateIcon = applyRebateIcon;
    this.autoRebateIcon = autoRebateIcon;
    this.identifyingLayout = identifyingLayout;
    this.tagOneLayout = tagOneLayout;
    this.tagTwoLayout = tagTwoLayout;
    this.marqueeTitle = marqueeTitle;
    this.keyWorkLayout = keyWorkLayout;
    this.keyWorkTwoLayout = keyWorkTwoLayout;
    this.appLabel = appLabel;
    this.versionText = versionText;
    this.markText = markText;
    this.appNameText = appNameText;
    this.keyWorkTextTwo = keyWorkTextTwo;
    this.degreeHeatText = degreeHeatText;
    this.gameUpdateText = gameUpdateText;
    this.interworkingText = interworkingText;
    this.shareStatusText = shareStatusText;
    this.updateOrStartText = updateOrStartText;
  }

  /**
   * Abstract so the implementation can set its view-model dirty bit and schedule a rebind whenever
   * the model is replaced.
   */
  public abstract void setViewModel(@Nullable AppDetailsHeaderVM viewModel);

  @Nullable
  public AppDetailsHeaderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated view is added to root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAppDetailsHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAppDetailsHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is given this binding's own layout id.
    return (ViewAppDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_app_details_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewAppDetailsHeaderBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return (ViewAppDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_app_details_header, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewAppDetailsHeaderBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAppDetailsHeaderBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for view by layout id, and the result is cast to this type.
    return (ViewAppDetailsHeaderBinding)bind(bindingComponent, view, R.layout.view_app_details_header);
  }
}
