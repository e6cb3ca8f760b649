package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 一条已提交的返利申请，重新申请时回填表单
 */
data class RebateRecordGameInfosBean(
    var app: AppEntity? = null,
    var childUserInfo: RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean? = null,
    var appDetail: RebateApplyGameInfosBean.AppDetailBean? = null,
    var rebateApplication: RebateApplyGameInfosBean.RebateApplicationBean? = null
)
