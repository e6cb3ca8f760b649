/*
 * Answers the cloud-show request on the given listener with a fixed reply string, without any
 * network call.
 */
package com.torvenix.pellanix.sandbox.newcommon

import app.cloud.sync.FloatController
import com.fennonor.aidl.IResultListener

fun httpSuportCloud(start: FloatCommonStart, floatResultListener: IResultListener) {
    start.aidlResultBack(FloatController.getInstance().RESPONSE_CLOUD_SHOW,"1##1##1",floatResultListener)
}
