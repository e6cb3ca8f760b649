package usercenter.repo

import android.text.TextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Only "modify" calls modifyPassword; any other type, including unknown or empty strings, falls
 * back to resetPassword.
 */
fun LoginRepo.resetPasswordFlow(type: String, params: Map<String, Any?>): Flow<Any?> = flow {
    val response = when {
        TextUtils.equals("reset", type) -> {
            userDomainService.resetPassword(params)
        }
        TextUtils.equals("modify", type) -> {
            userDomainService.modifyPassword(params)
        }
        else -> {
            userDomainService.resetPassword(params)
        }
    }
    emit(response?.data())
}
