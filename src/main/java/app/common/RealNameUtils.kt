/*
 * Checks two account conditions before letting the caller proceed: whether a phone number is
 * bound, and the real-name authentication state. Each public entry point builds the common request
 * parameters plus the cached user token, calls the user API on the IO dispatcher inside a flow,
 * and handles the result in the main scope. A missing phone number leads to a bind-phone dialog.
 * Real-name status 1 or 2 goes straight to the callback, while any other status shows a confirm
 * dialog that can open the authentication screen.
 */
package app.common

import android.content.Context
import android.text.TextUtils
import app.util.BundleUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.api2.UserApi

object RealNameUtils {

    /**
     * Created once when the object is first used and shared by both requests below.
     */
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    /**
     * 检测手机绑定，已绑定则执行回调，否则弹出绑定手机弹框
     */
    fun checkPhone(context: Context, content: String, callback: () -> Unit) {

        // The user-info request runs on a background dispatcher; the dialog or callback runs on
        // the main thread.
        MainScope().launch {
            // The parameters are built in the main scope before the flow starts; only the request
            // itself moves to IO.
            val map = PublicParamsUtils.createParams(context)
            // With no logged-in user the token is sent as an empty string rather than left out.
            val token = SystemUserCache.getCurrentInstance()?.token ?: ""
            map["token"] = token
            // The flow emits a single value: the user data, or null when the API returns no
            // response.
            flow {
                val emit =
                    apiService.getUserInfo(map)?.data()
                emit(emit)
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
                showBindPhoneDialog(context,content)
            }.collect {
                // The callback runs only for a non-empty phone; a null result, a null phone or an
                // empty string all lead to the dialog.
                if (it?.phone!=null
                    && !TextUtils.isEmpty(it.phone)
                ) {
                    callback()
                } else {
                    showBindPhoneDialog(context, content)
                }
            }
        }

    }

    /**
     * 处理实名认证状态
     * @param context 上下文
     * @param status 实名认证状态
     */
    private fun handleRealNameStatus(context: Context, status: Int?, callback: (type: Int) -> Unit) {

        // Example: status 1 calls back 1, status 2 calls back 2, and null, 0 or any other value
        // shows the confirm dialog.
        when {
            status == 1 -> {
                callback(1)
            }
            status == 2 -> {
                callback(2)
            }
            else -> {
                DialogFactory.createConfirmDialog(
                    context,
                    context.getString(R.string.real_name_tips),
                    context.getString(R.string.real_name_introduction),
                    context.getString(R.string.__picker_cancel),
                    context.getString(R.string.real_name_authentication),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            // This fires for every click on the dialog before the button is
                            // examined, so the caller receives 0 whichever button was pressed.
                            callback(0)
                            when (which) {
                                // Only which == 3 starts the real-name activity; any other value
                                // does nothing beyond the 0 callback above.
                                3 -> {
                                    val bundle = BundleUtils.createBundle(
                                        "moduleCode",
                                        "common_real_name_type"
                                    )
                                    // The stored authentication type is forwarded to the activity,
                                    // defaulting to 0 when the preference returns null.
                                    bundle.putInt(
                                        "authentication_type",
                                        SharedPrefsHelper.getCommonInt(
                                            "com.zhangkongapp.joke.pellanix.commonRealNameType"
                                        )
                                            ?: 0
                                    )
                                    ActivityLauncher.startActivityWithBundle(
                                        bundle,
                                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                        context
                                    )
                                }
                            }
                        }
                    }
                ).show()
            }
        }
    }

    /**
     * 点击实名认证
     *
     * @param context 上下文
     */
    fun clickRealName(context: Context, realNameStatus: (type: Int) -> Unit) {

        // The real-name request runs on a background dispatcher; results are handled on the main thread.
        MainScope().launch {
            val map = PublicParamsUtils.createParams(context)
            val token = SystemUserCache.getCurrentInstance()?.token ?: ""
            map["token"] = token
            map["packageName"] = AppUtils.getPackageName(context)
            map["moduleCode"] = "common_real_name_type"
            flow {
                val emit =
                    apiService.getRealNameAuthen(map)?.data()
                emit(emit)
            }.flowOn(Dispatchers.IO).catch {
                // On a failed request the locally stored status decides the outcome, so a stored 1
                // or 2 still reaches the callback.
                it.printStackTrace()
                handleRealNameStatus(
                    context,
                    SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                    realNameStatus
                )
            }.collect {
                // The server status is used only when realNameSwitch is exactly "on"; a null
                // result, a null switch or any other value falls back to the stored status.
                if (it?.realNameSwitch != null
                    && TextUtils.equals("on", it.realNameSwitch)
                ) {
                    handleRealNameStatus(
                        context,
                        it?.status,
                        realNameStatus
                    )
                } else {
                    handleRealNameStatus(
                        context,
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                        realNameStatus
                    )
                }
            }

        }
    }

    /**
     * 手机号未绑定，未绑定手机弹框
     */
    private fun showBindPhoneDialog(context: Context,content: String){
        // content is passed as the dialog text so each caller can supply its own reason, and only
        // which == 3 opens the phone binding screen.
        DialogFactory.createConfirmDialog(
            context,
            context.getString(R.string.binding_phone_tip),
            content,
            context.getString(R.string.not_verified),
            context.getString(R.string.bind_now),
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    when (which) {
                        3 -> ActivityLauncher.startActivity2(
                            "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                            context
                        )
                    }
                }
            }
        ).show()
    }
}
