/*
 * Runs a two-step gift claim: first a phone-code popup, then, once its callback reports success, a
 * reward form popup shown 800 ms later. verifyPhoneReg checks a phone registration on an IO
 * coroutine and reports the outcome through a Boolean callback. Both popups and the keys of passed
 * verifications are kept as instance state, so one instance carries the whole flow.
 */
package app.common

import android.content.Context
import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup as PopupLauncher

/**
 * 激励视频领取礼包
 * 先弹出一个验证码弹窗，验证通过后再弹出表单填写
 */
class SendGiftsUtils {
    private var countdownSeconds = 0

    //验证码弹窗
    private var smsPopup: BottomPopupView? = null

    //表单弹窗
    private var rewardPopup: BasePopupView? = null

    // 记录已验证通过的 key
    private val verifiedMap = HashMap<String, Boolean>()

    //校验手机号码
    fun verifyPhoneReg(map: Map<String, Any>, rsp: (flag: Boolean) -> Unit) {
        // A fresh scope on Dispatchers.IO is not tied to any lifecycle, and rsp is invoked on an
        // IO thread, so callers must switch threads before touching views.
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                val response = getUserApiService().verifyPhoneReg(map)
                // The flow emits one value, so collect calls rsp(true) once; any thrown error goes
                // to catch and produces rsp(false) instead.
                emit(response.data())
            }.catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    //必须在主线程中才能显示 Toast 弹窗
                    DelayedRunner.post {
                        showError(it)
                    }
                }
                rsp(false)
            }.collect {
                rsp(true)
            }
        }
    }

    /**
     * 展示错误
     */
    private fun showError(it: Throwable) {
        // The cast holds because the only caller posts this after checking that the error is an
        // ApiException.
        val errorMsg = (it as ApiException).errorMsg
        ToastUtils.show(errorMsg)
    }


    /**
     *
     * @param context 上下文
     * @param verifyKey 验证通过后记录的 key
     * @param type 表单初始化 tab 值
     * @param giftId 礼包 id
     * @param userId 用户id
     */
    fun showVerifyCodePopup(context: Context, verifyKey: String, type: Int, giftId: String, userId: String, code: String) {
        // The popup is built here and then shown.
        smsPopup = PhoneCodeView(
            context,
            code,
            object:(Boolean)->Unit{
                override fun invoke(flag: Boolean) {
                    // Any false result leaves the code popup open and does nothing else.
                    if (flag){
                        //关闭 phone code 窗口
                        smsPopup?.dismiss()
                        // Clearing the field after dismiss keeps a later call from touching the
                        // closed popup.
                        smsPopup = null
                        verifiedMap[verifyKey] = true

                        //初始化 表单
                        rewardPopup = RewardPopup(
                            context,
                            type,
                            "",
                            countdownSeconds,
                            RewardSubmitCallbackImpl(giftId, userId, code)
                        )
                        //弹出确认领取的表单
                        DelayedRunner.postDelayed({
                            // rewardPopup is assigned before this post, so the non-null assertion
                            // in showRewardPopup holds when this runs.
                            showRewardPopup(context)
                        }, 800L)
                    }
                }
            }
        )
        smsPopup?.let { PopupLauncher.Builder(context).asCustom(it).show() }
    }

    private fun showRewardPopup(context: Context) {
        //真正展示 bottom 弹窗
        val popup = PopupLauncher.Builder(context)
        popup.popupInfo.o = true
        popup.popupInfo.L = true
        popup.popupInfo.J = true
        val view = rewardPopup!!
        // Replaces the reward popup's popupInfo with the builder's, carrying the three flags set
        // above, before showing it.
        view.popupInfo = popup.popupInfo
        view.show()
    }
}
