/*
 * Sends a mobile number and verification code to the verify-code check when the flow is collected,
 * and emits the response's data once.
 */
package usercenter.repo

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoginRepo.checkIdentifyingCodeFlow(mobile: String?, verifyCode: String?): Flow<Any?> = flow {
    val map = PublicParamsUtils.getRequestParams(BaseApplication.getAppInstance())
    // Null values become empty strings, so both keys are always sent.
    map["mobile"] = mobile ?: ""
    map["verifyCode"] = verifyCode ?: ""
    val response = apiDomainService.checkVerifyCode(map)
    emit(response?.data())
}
