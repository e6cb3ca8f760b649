/*
 * Gives ViewModels one way to turn thrown exceptions into ApiException messages and to run
 * coroutine blocks. getApiException sorts network, parsing and HTTP failures into ApiException
 * values with fixed texts and code -100. handlerError shows that text as a toast. launchOnUI runs
 * a block on the main dispatcher and prints, rather than rethrows, anything it throws.
 */
package com.torvenix.pellanix.basecommons.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class BaseViewModel : ViewModel() {

    fun getApiException(e: Throwable): ApiException {
        // An existing ApiException passes through unchanged. Cancellation maps to code -10 with
        // empty text; on the JVM this CancellationException is also the type that coroutine
        // cancellation throws.
        return when (e) {
            is UnknownHostException -> {
                // "网络异常"
                ApiException("网络异常", -100)
            }

            is JSONException -> {
                // "数据异常"
                ApiException("数据异常", -100)
            }

            is SocketTimeoutException -> {
                ApiException("连接超时", -100)
            }

            is ConnectException -> {
                ApiException("连接错误", -100)
            }

            is HttpException -> {
                // "请求超时"
                ApiException("请求超时", -100)
            }

            is ApiException -> {
                e
            }
            is CancellationException -> {
                ApiException("", -10)
            }
            else -> {
                ApiException("未知错误", -100)
            }
        }
    }


    fun handlerError(e: Throwable){
        ToastUtils.show(getApiException(e).errorMsg)
    }
    fun handlerErrorNoMsg(e: Throwable) {
      getApiException(e)
    }
    /**
     * 在主线程中执行
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Every exception from block, including cancellation, is printed and not rethrown,
                // so it never reaches the scope or its caller.
                try {
                    block()
                } catch (e:Throwable) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

}
