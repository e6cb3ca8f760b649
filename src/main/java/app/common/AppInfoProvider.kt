package app.common

import android.content.Context
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.R

/**
 * 本应用的名称、图标与协议页地址
 */
class AppInfoProvider {

    companion object {

        /** 下载通知所在的通知渠道 */
        private const val DOWNLOAD_CHANNEL_ID = "download"

        @JvmStatic
        fun getAppName(context: Context?): String {
            context ?: return ""
            return AppUtils.getAppLabel(context) ?: ""
        }

        @JvmStatic
        fun appName(context: Context?): String = getAppName(context)

        @JvmStatic
        fun getChannelId(context: Context?): String = DOWNLOAD_CHANNEL_ID

        /** 应用图标（分享缩略图、默认图） */
        @JvmStatic
        fun getDefaultIcon(context: Context?): Int = R.drawable.default_icon

        @JvmStatic
        fun getDefaultImage(context: Context?): Int = R.drawable.default_icon

        @JvmStatic
        fun getLogoResId(context: Context?): Int = R.drawable.default_icon

        /** 启动页中间与底部的标志 */
        @JvmStatic
        fun getCenterLogo(context: Context?): Int = R.drawable.default_icon

        @JvmStatic
        fun getBottomLogo(context: Context?): Int = R.drawable.default_icon

        /** 启动页底部的备案号；没有时为空 */
        @JvmStatic
        fun getFilingNumber(context: Context?): String = ""

        /** 用户协议 */
        @JvmStatic
        fun getUserAgreementUrl(context: Context?): String = AppConstants.userAgreementUrl ?: ""

        @JvmStatic
        fun userAgreementUrl(context: Context?): String = getUserAgreementUrl(context)

        /** 隐私政策 */
        @JvmStatic
        fun getPrivacyPolicyUrl(context: Context?): String = AppConstants.agreementUrl ?: ""

        @JvmStatic
        fun privacyPolicyUrl(context: Context?): String = getPrivacyPolicyUrl(context)

        /** 关于页中的协议说明（调用方再拼上锚点） */
        @JvmStatic
        fun getAboutUserUrl(context: Context?): String = getUserAgreementUrl(context)

        @JvmStatic
        fun getBaseUrl(context: Context?): String = getUserAgreementUrl(context)

        @JvmStatic
        fun getAboutHintUrl(context: Context?): String = AppConstants.instructionsUrl ?: ""
    }
}
