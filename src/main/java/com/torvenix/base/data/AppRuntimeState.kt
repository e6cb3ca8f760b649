package com.torvenix.base.data

import app.constants.AppConstants

/**
 * State the pages share with the app while it runs: the web pages' own store (setH5Storage/getH5Storage),
 * and the app's settings they read, kept in AppConstants.
 */
object AppRuntimeState {

    /** Keys and values a page stores for itself or for the next page; gone when the app ends. */
    @JvmField
    val h5StorageMap: HashMap<String?, String?> = HashMap()

    /** Whether the WeChat sign-in under way binds WeChat to the account (rather than authenticating the user). */
    var isWeChatBind: Boolean
        get() = AppConstants.isProcessing
        set(value) {
            AppConstants.isProcessing = value
        }

    /** The token of the signed-in user, when the app was given one. */
    val ACCESSTOKEN: String?
        get() = AppConstants.TOKEN

    /** The coin mall. */
    val SHOP_URL: String?
        get() = AppConstants.DEFAULT_MALL_URL

    /** Where the VIP upgrade dialog leads: the member centre. */
    val VIP_JUMP_URL: String
        get() = "bm://" + AppConstants.vipPrivilegePage

    /** The pages the game-video web screen opens: the help desk, the video etiquette exam, the vow answer page. */
    @JvmField
    val KEFU_URL: String? = AppConstants.kefuUrl

    @JvmField
    val DEFAULT_URL: String? = AppConstants.videoEtiquetteUrl

    @JvmField
    val EMPTY_TYPE_URL: String? = AppConstants.yearAnswerUrl

    /** The windows above the first one: the top window is at size - webViewIndexOffset. */
    val webViewIndexOffset: Int
        get() = AppConstants.WEB_VIEW_OFFSET
}
