/*
 * Declares the binding type for the coins withdrawal screen. It holds final references to
 * seventeen views: the action bar, the amount input and its clear button, the apply and customer
 * service controls, the account management button, two background views and the text views around
 * them. Static factories either bind to a view already inflated from
 * R.layout.activity_withdrawal_eight_gate_coins or inflate that layout. The plain variants forward
 * to the deprecated ones with the default binding component.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityWithdrawalEightGateCoinsBinding extends ViewDataBinding {

	@NonNull
	public final SyvimexActionBar actionBar;
	@NonNull
	public final AppCompatButton applyButton;
	/**
	 * Although named as a button, this is a text view. Click listeners still work on it as on any
	 * View.
	 */
	@NonNull
	public final AppCompatTextView customerServiceButton;
	/**
	 * The only editable view among these fields.
	 */
	@NonNull
	public final AppCompatEditText withdrawalAmountInput;
	/**
	 * Both this and clearButton are image buttons, so they show an image rather than text.
	 */
	@NonNull
	public final AppCompatImageButton accountManagementButton;
	@NonNull
	public final AppCompatImageButton clearButton;
	@NonNull
	public final AppCompatTextView applyBmbText;
	@NonNull
	public final AppCompatTextView availableAmountText;
	@NonNull
	public final AppCompatTextView commissionText;
	@NonNull
	public final AppCompatTextView fullWithdrawalText;
	@NonNull
	public final AppCompatTextView issuesText;
	@NonNull
	public final AppCompatTextView settingAccountText;
	@NonNull
	public final AppCompatTextView withdrawableBmbText;
	@NonNull
	public final AppCompatTextView withdrawalAccountText;
	@NonNull
	public final AppCompatTextView withdrawalRulesText;
	/**
	 * Typed as plain View, so only View methods such as visibility or background are available
	 * without a cast.
	 */
	@NonNull
	public final View withdrawalAccountBg;
	@NonNull
	public final View withdrawalBmbBg;


	/**
	 * Each view arrives already cast by the subclass. The parameter order here fixes the order in
	 * which the subclass must pass its slots.
	 */
	public ActivityWithdrawalEightGateCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, SyvimexActionBar actionBar
			, AppCompatButton applyButton
			, AppCompatTextView customerServiceButton
			, AppCompatEditText withdrawalAmountInput
			, AppCompatImageButton accountManagementButton
			, AppCompatImageButton clearButton
			, AppCompatTextView applyBmbText
			, AppCompatTextView availableAmountText
			, AppCompatTextView commissionText
			, AppCompatTextView fullWithdrawalText
			, AppCompatTextView issuesText
			, AppCompatTextView settingAccountText
			, AppCompatTextView withdrawableBmbText
			, AppCompatTextView withdrawalAccountText
			, AppCompatTextView withdrawalRulesText
			, View withdrawalAccountBg
			, View withdrawalBmbBg
			) {
		// The local field count is handed straight to ViewDataBinding before any view field is
		// set.
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.applyButton = applyButton;
		this.customerServiceButton = customerServiceButton;
		this.withdrawalAmountInput = withdrawalAmountInput;
		this.accountManagementButton = accountManagementButton;
		this.clearButton = clearButton;
		this.applyBmbText = applyBmbText;
		this.availableAmountText = availableAmountText;
		this.commissionText = commissionText;
		this.fullWithdrawalText = fullWithdrawalText;
		this.issuesText = issuesText;
		this.settingAccountText = settingAccountText;
		this.withdrawableBmbText = withdrawableBmbText;
		this.withdrawalAccountText = withdrawalAccountText;
		this.withdrawalRulesText = withdrawalRulesText;
		this.withdrawalAccountBg = withdrawalAccountBg;
		this.withdrawalBmbBg = withdrawalBmbBg;
	}
	/**
	 * Binds to a view tree already inflated from this layout, using the default component.
	 */
	public static ActivityWithdrawalEightGateCoinsBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	// component is a DataBindingComponent passed as Object
	@Deprecated
	public static ActivityWithdrawalEightGateCoinsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
		// The binding found for this layout id is cast to this type.
		return (ActivityWithdrawalEightGateCoinsBinding)bind(component, view, R.layout.activity_withdrawal_eight_gate_coins);
	}
	@NonNull
	public static ActivityWithdrawalEightGateCoinsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityWithdrawalEightGateCoinsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With a null parent or false, the inflated root is not added to any container.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityWithdrawalEightGateCoinsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (ActivityWithdrawalEightGateCoinsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins, parent, attachToParent, component);
	}
	@Deprecated
	@NonNull
	public static ActivityWithdrawalEightGateCoinsBinding inflateWithComponent( @NonNull LayoutInflater inflater
			, @Nullable Object component) {
		// Passes no parent and false, so the root is returned detached for the caller to place.
		return (ActivityWithdrawalEightGateCoinsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_eight_gate_coins
				, null, false, component);
	}

}
