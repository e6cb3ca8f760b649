/*
 * Writes real-name authentication results into SystemUserCache, then copies status and adult
 * status into the anti-addiction bean cached by AgeGateHelper. As a singleton object, one instance
 * serves every flow that uses it. A null value changes nothing.
 */
package com.torvenix.pellanix.vm

import app.common.AgeGateHelper
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

internal object ModuleUserAuthCollector : FlowCollector<ModuleUserAuthenBean?> {
    private suspend fun applyUserAuthentication(value: ModuleUserAuthenBean?) {
        if (value != null) {
            SystemUserCache.setCommonRealNameStatus(value.status)
            SystemUserCache.setCommonRealNameType(value.type)
            SystemUserCache.setCommonAdultStatus(value.adultStatus)
            SystemUserCache.setAge(value.age)
            // The cached bean is read, updated, then saved back in that order. If none is cached,
            // saveCachedAntiAddictionBean receives null.
            val antiAddictionBean: AntiAddictionBean? = AgeGateHelper.getCachedAntiAddictionBean()
            if (antiAddictionBean != null) {
                antiAddictionBean.setCommonRealNameStatus(value.status)
            }
            if (antiAddictionBean != null) {
                antiAddictionBean.setCommonAdultStatus(value.adultStatus)
            }
            AgeGateHelper.saveCachedAntiAddictionBean(antiAddictionBean)
        }
    }

    override suspend fun emit(value: ModuleUserAuthenBean?) {
        applyUserAuthentication(value)
    }
}
