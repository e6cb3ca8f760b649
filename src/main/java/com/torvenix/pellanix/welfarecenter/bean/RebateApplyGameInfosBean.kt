package com.torvenix.pellanix.welfarecenter.bean

/**
 * 申请返利时某游戏的可申请信息：各小号及其可申请的日期与金额（分）
 */
data class RebateApplyGameInfosBean(
    var rebateInfos: List<RebateInfosBean>? = null,
    var rebateDays: Int = 0,
    var appDetail: AppDetailBean? = null,
    var isContactRequired: Boolean = false
) {
    /** needRoleId 1 时必须填写角色 ID */
    data class AppDetailBean(
        var needRoleId: Int = 0
    )

    data class RebateInfosBean(
        var childUserInfo: ChildUserInfoBean? = null,
        var rebateApplications: List<RebateApplicationBean>? = null
    ) {
        data class ChildUserInfoBean(
            var childUserId: Int = 0,
            var nickname: String? = null
        )
    }

    /** 一次可申请（或已申请）的返利：日期为 yyyy-MM-dd */
    data class RebateApplicationBean(
        var rebateDate: String? = null,
        var rebateAmount: Long = 0,
        var gameRoleName: String? = null,
        var gameRoleId: String? = null,
        var gameServiceName: String? = null,
        var contact: String? = null,
        var propReward: String? = null,
        var isContactRequired: Boolean = false
    )
}
