package com.torvenix.pellanix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.ActivityStack
import app.common.SharedPrefsHelper
import app.common2.LoadStatusHelper
import app.constants.AppConstants
import app.jump.SdkInitializer
import app.receiver.PackageChangeReceiver
import app.sandbox.SandboxManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.pellanix.greendaolib.db.SyvimexDBManager
import app.common2.UserAccountStore
import app.util3.PrefsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.sandbox.utils.SandboxImpl

/**
 * 应用入口：设置全局实例，选择运行环境，初始化存储、数据库、沙盒与第三方SDK
 */
class PellanixApplication : BaseApplication() {

    /**
     * The SDKs that collect device data start only once the privacy policy has been agreed to
     * (LoadingActivity stores "isNotFirstStart" then). Set once they have started in this process.
     */
    private var consentSdksStarted = false

    override fun onCreate() {
        // BaseApplication keeps this instance from attachBaseContext on.
        super.onCreate()
        AppConstants.application = this
        // 1 is the PRODUCT environment; its domains come from AppEnv.
        AppConstants.initEnvironment(1)

        // MMKV backs MmkvStore, which much of the start path reads, so it starts first.
        SdkInitializer.initMmkv()
        SyvimexDBManager.getInstance().init(this)
        // The saved login (table "user" and its preferences) is read through this context.
        UserAccountStore.setContext(this)
        // The downloaded games' detail links (PrefsUtils.getPackUrl) are kept in preferences read through this context.
        PrefsUtils.setAppContext(this)
        registerActivityLifecycleCallbacks(ActivityStackCallbacks)
        // LoadSir's callbacks must be registered before any page registers a LoadService.
        LoadStatusHelper.registerCallbacks()
        // Fresco keeps images in Java heap buffers and transcodes in Java, so it needs none of its native
        // libraries.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build(),
            null,
            false
        )
        // The player factory applies only to video views created after this.
        SdkInitializer.initVideoPlayer()
        SandboxManager.setSandbox(SandboxImpl())
        PackageChangeReceiver().register(this)

        if (SharedPrefsHelper.getCommonBoolean("isNotFirstStart")) {
            startConsentSdks()
        }
    }

    /**
     * 同意隐私政策后初始化的SDK
     */
    fun startConsentSdks() {
        if (consentSdksStarted) return
        consentSdksStarted = true
        SdkInitializer.initAdSdk()
        SdkInitializer.initDouyinSdk()
        SdkInitializer.initPushSdk()
        SdkInitializer.fetchDeviceIds()
        SdkInitializer.initOneKeyLogin()
        SdkInitializer.initMiniSdk()
        SdkInitializer.initTalkingData()
        SdkInitializer.initX5Web()
        SdkInitializer.initUmengShare()
        SdkInitializer.initYdSdk()
    }

    /**
     * Keeps ActivityStack in step with the live activities, and starts the consent SDKs with the
     * first activity created after the privacy policy was agreed to (the main screen on a first
     * start).
     */
    private object ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ActivityStack.addActivity(activity)
            if (SharedPrefsHelper.getCommonBoolean("isNotFirstStart")) {
                (activity.application as? PellanixApplication)?.startConsentSdks()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            ActivityStack.removeActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
