/*
 * Chooses a password endpoint from the type string, calls it when the flow is collected, and emits
 * the response's data once.
 */
package usercenter.repo

import android.text.TextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoginRepo.resetPasswordFlow(type: String, params: Map<String, Any>): Flow<Any?> = flow {
    // Only "modify" uses the old-password endpoint; "reset" and any other value go to the
    // phone-based reset.
    val response = when {
        TextUtils.equals("reset", type) -> {
            userDomainService.resetPasswordByPhone(params)
        }
        TextUtils.equals("modify", type) -> {
            userDomainService.modifyPasswordByOldPassword(params)
        }
        else -> {
            userDomainService.resetPasswordByPhone(params)
        }
    }
    emit(response?.data())
}
