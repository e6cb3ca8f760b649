/*
 * Extracts the birth-date digits from an ID number string.
 */
package app.common

import android.content.Context
import app.constants.AppConstants

object IdCardUtils {
    /**
     * 根据身份证解析出生年月日
     * @param idNum 证件号码
     */
    fun parseIdCardBirthDate(
        ctx: Context,
        gender: Int,
        idNum: String?,
        isFlag: Boolean
    ) { //获取证件号码
        // A null idNum takes its length from AppConstants.pendingIndex; below 14 characters
        // nothing is parsed.
        val len = idNum?.length ?: AppConstants.pendingIndex
        if (len < 14) {
        } else {
            // Characters 6 through 13 hold the date as yyyyMMdd, which is split into year, month
            // and day.
            val birthDay = idNum?.substring(6, 14)
            if (birthDay != null) {
                if (birthDay.length == 8) {
                    val year = birthDay.substring(0, 4)
                    val month = birthDay.substring(4, 6)
                    val day = birthDay.substring(6, 8)
                }
            }
        }
    }
}
