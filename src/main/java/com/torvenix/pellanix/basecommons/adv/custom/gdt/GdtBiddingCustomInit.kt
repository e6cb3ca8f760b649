/*
 * Registers the GDT ad SDK with the mediation framework as a custom network. getNetworkSdkVersion
 * reports the integrated GDT SDK version. initializeADN initialises and starts GDT on a new
 * background thread, using the app id from the mediation config.
 */
package com.torvenix.pellanix.basecommons.adv.custom.gdt

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.SDKStatus

class GdtBiddingCustomInit : MediationCustomInitLoader() {

    companion object {
        private const val TAG = "AdSplash_GdtCustomerConfig"
    }


    override fun getNetworkSdkVersion(): String {
        return SDKStatus.getIntegrationSDKVersion()
    }

    override fun initializeADN(context: Context, mediationCustomInitConfig: MediationCustomInitConfig, map: Map<String, Any>) {
        Thread {
            GDTAdSdk.initWithoutStart(context, mediationCustomInitConfig.appId)
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                override fun onStartSuccess() {
                    Log.i("Kim.Doe", "广点通初始化成功")
                }

                override fun onStartFailed(error: java.lang.Exception?) {
                    Log.i("Kim.Doe", "广点通初始化失败：${error?.message}")
                }

            })
            GlobalSetting.setPersonalizedState(0)
            // This is reported right after start is requested, not from the listener. The
            // mediation layer therefore continues whatever the start outcome, which the listener
            // only logs.
            callInitSuccess()
        }.start()
    }
}
