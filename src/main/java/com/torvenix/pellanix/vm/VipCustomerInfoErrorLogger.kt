/*
 * Logs the failure as Gson JSON, then prints its stack trace.
 */
package com.torvenix.pellanix.vm

import android.util.Log

import com.google.gson.Gson

private fun VipCustomerInfoErrorLogger(throwable: Throwable) {
    Log.w("getVipCustomerInfo", "0000 ${Gson().toJson(throwable)}")
    throwable.printStackTrace()
}
