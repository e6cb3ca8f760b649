package com.torvenix.pellanix.common.utils

import com.torvenix.pellanix.data.manager.UserInfoManager

/**
 * The growth value a recharge page starts from: the signed-in user's own value when there is a
 * signed-in user, otherwise the value the page was given.
 */
class GrowthValueHelper {

    fun isEnabled(): Boolean = UserInfoManager.getCurrentUser() != null

    /** The value as the recharge page reads it: digits only, "0" when there are none. */
    fun convert(value: String?): String = value?.filter { it.isDigit() }?.ifEmpty { null } ?: "0"
}
