package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM;

/**
 * The binding of activity_my_eight_gate_coin, with the views ActivityMyEightGateCoinBindingImpl
 * hands to it (in its order).
 */
public abstract class ActivityMyEightGateCoinBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatButton withdrawButton;

  @NonNull
  public final AppCompatImageView ivBmb;

  @NonNull
  public final AppCompatTextView tvBmbText;

  @NonNull
  public final AppCompatTextView coinHelpText;

  @NonNull
  public final AppCompatTextView tvIfIssues;

  @NonNull
  public final AppCompatTextView txtMybmbean;

  @NonNull
  public final View viewWithdrawal;

  @Bindable
  protected MyEightGateCoinVM mVm;

  protected ActivityMyEightGateCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AppCompatButton withdrawButton, AppCompatImageView ivBmb,
      AppCompatTextView tvBmbText, AppCompatTextView coinHelpText, AppCompatTextView tvIfIssues,
      AppCompatTextView txtMybmbean, View viewWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.withdrawButton = withdrawButton;
    this.ivBmb = ivBmb;
    this.tvBmbText = tvBmbText;
    this.coinHelpText = coinHelpText;
    this.tvIfIssues = tvIfIssues;
    this.txtMybmbean = txtMybmbean;
    this.viewWithdrawal = viewWithdrawal;
  }

  public abstract void setVm(@Nullable MyEightGateCoinVM vm);

  @Nullable
  public MyEightGateCoinVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyEightGateCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMyEightGateCoinBinding>inflateInternal(inflater,
        R.layout.activity_my_eight_gate_coin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyEightGateCoinBinding bind(@NonNull View view) {
    return (ActivityMyEightGateCoinBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_my_eight_gate_coin);
  }
}
