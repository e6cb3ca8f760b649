/*
 * Pages through super-value accounts using four filter fields, loads a URL-encoded JSON config,
 * and decides whether the user may continue based on real-name verification. loadPageData reads
 * pageIndex from the paging base class along with sortOrder, gameId, startAmount and endAmount, so
 * callers set those fields before a page load. checkModuleUserAuthentication asks the server for
 * the verification state and passes it to checkAuthStatus. When the switch is off, the reply is
 * empty or the call fails, it passes cached status values from SharedPrefsHelper instead.
 * checkAuthStatus then either posts to authStatusLiveData or shows a dialog.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import com.google.gson.Gson
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import accounttransaction.http.AccountTransactionRepo
import app.util3.SystemUserCache
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import java.net.URLDecoder

class SuperValueViewModel : BasePageLoadViewModel<SuperValueAccountBean>() {
    private val apiService = BmUserDomanRetrofit.getInstance()
            .getApiService(ApiService::class.java)
    var sortOrder = 0
    var gameId = 0
    var startAmount = 0
    /**
     * With the defaults, the range sent is 0 to 999999900 unless a caller narrows it.
     */
    var endAmount = 999999900
    /**
     * Starts from the shared public parameters and adds the page and filter keys. pageSize is sent
     * as the string "10", while the other values go in as Ints.
     */
    override suspend fun loadPageData(): Flow<List<SuperValueAccountBean>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["pageNum"] = pageIndex
        params["pageSize"] = "10"
        params["order"] = sortOrder
        params["gameId"] = gameId
        params["startAmount"] = startAmount
        params["endAmount"] = endAmount
        return AccountTransactionRepo.getInstance().getSuperValueAccountList(params)
    }

    /**
     * Fires only when status is 1 and adultStatus is 1, so an observer here can treat a value as
     * permission to proceed.
     */
    val authStatusLiveData = MutableLiveData<Unit>()

    /**
     * 检查实名认证状态
     */
    private fun checkAuthStatus(context: Context, status: Int? = 0, adultStatus: Int? = 1) {
        // Callers pass the cached getCommonInt results directly, so either argument can be null. A
        // null or unknown status reaches the else branch. With status 1 and adultStatus null, the
        // check null == 1 fails and the under-age dialog is shown.
        when (status) {
            1 -> {
                if (adultStatus == 1) {
                    authStatusLiveData.postValue(Unit)
                } else {
                    val message = context.getString(R.string.under_age_rule)
                    val content = context.getString(R.string.confirm)
                    DialogFactory.buildConfirmDialog(
                            context, context.getString(R.string.real_name_prompt), message, content, null
                    ).show()
                }
            }

            // Status 2 only shows an informational dialog with no listener, so nothing is posted.
            2 -> {
                val messageContent = context.getString(R.string.in_real_name_authentication)
                val buttonText = context.getString(R.string.confirm)
                val tickDialog = DialogFactory.buildConfirmDialog(
                        context, context.getString(R.string.real_name_prompt), messageContent, buttonText, null
                )
                tickDialog.show()
            }

            else -> {
                val messageContent = context.getString(R.string.small_purchase_real_content)
                val buttonText1 = context.getString(R.string.cancel)
                val buttonText2 = context.getString(R.string.go_real_name_authentication)
                val tickDialog = DialogFactory.buildDialogWithButtons(
                        context, context.getString(R.string.real_name_prompt),
                        messageContent, buttonText1, buttonText2,
                        object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(messageDialog: MessageDialog?, viewId: Int) {
                                // Only viewId 3 starts the verification screen. Any other id, such
                                // as the cancel button, takes no action in this listener.
                                when (viewId) {
                                    //点击去实名认证
                                    3 -> {
                                        val bundle = bundleOf("moduleCode" to "common_real_name_type")
                                        // The cached verification type is forwarded to the screen.
                                        // If getCommonInt returns null, AppConstants.pendingIndex
                                        // is used instead.
                                        bundle.putInt("authentication_type",
                                            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                                ?: AppConstants.pendingIndex)
                                        ActivityLauncher.startActivityWithBundle(
                                            bundle,
                                            "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                            context
                                        )
                                    }
                                }
                            }
                        })
                tickDialog.show()
            }
        }
    }

    /**
     * 高价值号配置
     */
    fun fetchSuperValueConfig(): MutableLiveData<SuperValueConfigBean?> {
        // Each call creates a new LiveData, so callers must observe the instance it returns. If
        // the flow emits null, nothing is posted and the observer is never notified.
        val superValueConfigLiveData = MutableLiveData<SuperValueConfigBean?>()
        viewModelScope.launch {
            AccountTransactionRepo.getInstance().getCommonSingleConfig("super_value_account").catch {
                handlerError(it)
                superValueConfigLiveData.postValue(null)
            }.collect {
                if (it != null) {
                    //配置内容是URL编码的，先解码再解析
                    try {
                        // The stored value is URL-decoded before Gson parses it. A decode or parse
                        // exception posts null, just as a flow error does.
                        val json = URLDecoder.decode(it.value, "UTF-8")
                        val superValueConfigBean = Gson().fromJson(json, SuperValueConfigBean::class.java)
                        superValueConfigLiveData.postValue(superValueConfigBean)
                    } catch (e: Exception) {
                        handlerError(e)
                        superValueConfigLiveData.postValue(null)
                    }
                }
            }
        }
        return superValueConfigLiveData
    }

    /**
     * 查询用户实名认证状态信息
     */
    fun checkModuleUserAuthentication(context: Context) {
        // If the cached user is invalid, the method returns at once, with no request, no dialog
        // and no LiveData update.
        if (SystemUserCache.logoutIfInvalid()) {
            return
        }
        viewModelScope.launch {
            val map = PublicParamsUtils.getPublicParams(getContext())
            // With no current user, an empty token is sent.
            map["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            map["packageName"] = AppUtils.getAppNameWithSuffix(context)
            map["moduleCode"] = "common_real_name_type"
            flow {
                // A null response or null data emits null and falls back to cached values below.
                emit(apiService.moduleUserAuthentication(map)?.data())
            }.catch {
                // On a failed request, the cached real-name and adult status values decide the
                // outcome.
                it.printStackTrace()
                checkAuthStatus(
                        context, SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                        SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                )
            }.collect {
                if (it != null) {
                    // Server-side status is used only when realNameSwitch is exactly "on". Any
                    // other value, including null, falls back to the cached values.
                    if (TextUtils.equals("on", it.realNameSwitch)) {
                        checkAuthStatus(context, it.status, it.adultStatus)
                    } else {
                        checkAuthStatus(
                                context, SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                                SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        )
                    }
                } else {
                    checkAuthStatus(
                            context, SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    )
                }
            }
        }
    }
}
