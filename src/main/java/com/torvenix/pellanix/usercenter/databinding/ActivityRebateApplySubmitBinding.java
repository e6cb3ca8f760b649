package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding of activity_rebate_apply_submit: the rebate application form (game, account, date, amount, role, server, contact, prop reward). It declares no variables.
 */
public abstract class ActivityRebateApplySubmitBinding extends ViewDataBinding {
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull
    public final android.widget.TextView tvGameName;
    @NonNull
    public final android.widget.TextView tvAccountName;
    @NonNull
    public final android.widget.TextView tvApplyDate;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.EditText etRoleName;
    @NonNull
    public final android.widget.LinearLayout layoutRoleId;
    @NonNull
    public final android.widget.EditText etRoleId;
    @NonNull
    public final android.widget.EditText etServerName;
    @NonNull
    public final android.widget.EditText etContact;
    @NonNull
    public final android.widget.EditText etPropReward;
    @NonNull
    public final android.widget.TextView btnSubmit;

    protected ActivityRebateApplySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.TextView tvGameName, android.widget.TextView tvAccountName, android.widget.TextView tvApplyDate, android.widget.TextView tvAmount, android.widget.EditText etRoleName, android.widget.LinearLayout layoutRoleId, android.widget.EditText etRoleId, android.widget.EditText etServerName, android.widget.EditText etContact, android.widget.EditText etPropReward, android.widget.TextView btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tvGameName = tvGameName;
        this.tvAccountName = tvAccountName;
        this.tvApplyDate = tvApplyDate;
        this.tvAmount = tvAmount;
        this.etRoleName = etRoleName;
        this.layoutRoleId = layoutRoleId;
        this.etRoleId = etRoleId;
        this.etServerName = etServerName;
        this.etContact = etContact;
        this.etPropReward = etPropReward;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRebateApplySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRebateApplySubmitBinding>inflateInternal(inflater, R.layout.activity_rebate_apply_submit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRebateApplySubmitBinding bind(@NonNull View view) {
        return ((ActivityRebateApplySubmitBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_rebate_apply_submit));
    }
}
