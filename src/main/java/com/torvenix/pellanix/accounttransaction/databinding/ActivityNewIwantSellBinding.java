package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.viewModel.IWantSellViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

/**
 * Binding for activity_new_iwant_sell (the sell-a-trumpet form): the views and the variable IWantSellActivity reads
 * (title bar, scroll view and its header, the screenshot-mode radio group with its self-upload button, the photo picker,
 * the price input, the game and trumpet texts; the view model).
 */
public abstract class ActivityNewIwantSellBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final View headerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton btnMyimg;

  @NonNull
  public final MultiPickResultView photoPicker;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvTrumpet;

  @Bindable
  protected IWantSellViewModel mViewModel;

  protected ActivityNewIwantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, GradationScrollView scrollView, View headerView, RadioGroup radioGroup,
      RadioButton btnMyimg, MultiPickResultView photoPicker, EditText etInput, TextView tvGame, TextView tvTrumpet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.headerView = headerView;
    this.radioGroup = radioGroup;
    this.btnMyimg = btnMyimg;
    this.photoPicker = photoPicker;
    this.etInput = etInput;
    this.tvGame = tvGame;
    this.tvTrumpet = tvTrumpet;
  }

  public abstract void setViewModel(@Nullable IWantSellViewModel viewModel);

  @Nullable
  public IWantSellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, null, false, component);
  }

  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, root, attachToRoot, component);
  }

  public static ActivityNewIwantSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewIwantSellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewIwantSellBinding)bind(component, view, R.layout.activity_new_iwant_sell);
  }
}
