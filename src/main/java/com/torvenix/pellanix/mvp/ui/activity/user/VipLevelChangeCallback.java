/*
 * Provides the level-refresh callback passed to onPrivilegeContentClick. When invoked, it
 * re-requests privileges for the activity's current level when the view model exists. It then
 * redraws the content row at the stored position. invoke runs invoke2 and returns Unit.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VipLevelChangeCallback implements Function0<Unit> {
    public final VipCenterActivity activity;
    public final int position;

    public VipLevelChangeCallback(VipCenterActivity vipCenterActivity, int position) {
        this.activity = vipCenterActivity;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        VipCenterVM viewModel = VipCenterActivity.getViewModel(this.activity);
        if (viewModel != null) {
            viewModel.requestVipPrivilege(VipCenterActivity.getCurrentVipLevel(this.activity));
        }
        VipCenterActivity.getAchievementAdapter(this.activity).notifyItemChanged(this.position);
    }
}
