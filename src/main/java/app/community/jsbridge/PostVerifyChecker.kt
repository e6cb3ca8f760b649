/*
 * Gates posting behind the verification that TextFormatter.verifyType selects: 1 asks for a phone
 * check, 2 asks for real-name verification, and 3 asks for a phone check and then real-name
 * verification. callBack receives 0 only when the required steps succeed; an invalid login, an
 * unknown type or a pending real-name review never calls it.
 */
package app.community.jsbridge

import android.content.Context
import app.common.RealNameUtils
import app.common.ToastUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.community.R

/**
 * 发帖实名/手机验证
 */
object PostVerifyChecker {
    /** 校验发帖权限 */
    fun checkPostPermission(context: Context, callBack: (Int) -> Unit) {
        // When logoutIfInvalid returns true the check stops here and callBack is never invoked.
        if (SystemUserCache.logoutIfInvalid()) return

        when (TextFormatter.verifyType()) {
            1 -> {
                val message = context.getString(R.string.post_verify_phone)
                RealNameUtils.checkPhone(context, message, VerifySuccessCallback(callBack))
            }

            2 -> {
                requestRealNameVerify(context, callBack)
            }

            3 -> {
                val message = context.getString(R.string.post_verify_phone)
                RealNameUtils.checkPhone(context, message, VerifyDialogCallback(context, callBack))
            }
        }
    }

    /** 请求实名认证 */
    private fun requestRealNameVerify(context: Context, callBack: (Int) -> Unit) {
        RealNameUtils.clickRealName(context, VerifyResultCallback(callBack, context))
    }

    /** 认证成功回调 */
    private class VerifySuccessCallback(private val callBack: (Int) -> Unit) : () -> Unit {
        override fun invoke() {
            callBack(0)
        }
    }

    /** 验证对话框回调 */
    private class VerifyDialogCallback(private val context: Context, private val callBack: (Int) -> Unit) : () -> Unit {
        override fun invoke() {
            // Chains the second step: after the phone check succeeds, real-name verification
            // starts with the same callBack.
            requestRealNameVerify(context, callBack)
        }
    }

    /** 验证结果回调 */
    private class VerifyResultCallback(private val callBack: (Int) -> Unit, private val context: Context) : (Int) -> Unit {
        override fun invoke(resultType: Int) {
            when (resultType) {
                // Result 1 lets posting proceed; result 2 only shows the under-review toast, and
                // any other result is ignored without calling callBack.
                1 -> callBack(0)
                2 -> ToastUtils.show(context, "您提交的实名在认证中，完成实名认证后方可进行发帖，需耐心等待认证结果！")
            }
        }
    }
}
