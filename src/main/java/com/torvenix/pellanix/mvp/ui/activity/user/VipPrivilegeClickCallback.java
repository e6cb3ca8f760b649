/*
 * Provides the claim callback passed to onPrivilegeContentClick together with
 * VipLevelChangeCallback. When invoked, it asks the activity's view model to receive the privilege
 * with the stored bean's id, and does nothing while the view model is null. invoke runs invoke2
 * and returns Unit.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VipPrivilegeClickCallback implements Function0<Unit> {
    public final VipCenterActivity activity;
    public final VipPrivilegeContentBean bean;

    public VipPrivilegeClickCallback(VipCenterActivity vipCenterActivity, VipPrivilegeContentBean vipPrivilegeContentBean) {
        this.activity = vipCenterActivity;
        this.bean = vipPrivilegeContentBean;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        VipCenterVM viewModel = VipCenterActivity.getViewModel(this.activity);
        if (viewModel != null) {
            viewModel.receivePrivilege(this.bean.getId());
        }
    }
}
