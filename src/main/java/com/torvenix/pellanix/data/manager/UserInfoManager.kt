package com.torvenix.pellanix.data.manager

import app.util3.SystemUserCache

/**
 * The signed-in user as the forum, video and web pages read it: a snapshot of SystemUserCache, taken
 * each time getInstance() (or getCurrentUser()) is called.
 */
class UserInfoManager private constructor(cache: SystemUserCache?) {

    @JvmField
    var userId: Long = cache?.userId ?: 0L

    @JvmField
    var username: String? = cache?.username

    @JvmField
    var token: String? = cache?.token

    /** The token the web pages send as AccessToken. */
    @JvmField
    var accessToken: String? = cache?.token

    @JvmField
    var contactInformation: String? = cache?.contactInformation

    /** 1 when the VIP centre shows its new sections; the cache keeps no such switch, so 0. */
    @JvmField
    var newVipSwitch: Int = 0

    private val nickname: String? = cache?.nickname
    private val headUrl: String? = cache?.headUrl
    private val headPortrait: String? = cache?.headPortrait
    private val loginStatus: Boolean = cache?.loginStatus ?: false

    fun isLogin(): Boolean = loginStatus && !token.isNullOrEmpty()

    fun getNickname(): String? = nickname

    fun getAvatarUrl(): String? = headUrl

    fun getAvatar(): String? = headPortrait

    /** The web pages' "mjb" switch; on unless a page turns it off. */
    fun isMjbSwitchOn(): Boolean = true

    companion object {

        @JvmStatic
        fun getInstance(): UserInfoManager = UserInfoManager(SystemUserCache.loadCache())

        /** The signed-in user, or null when nobody is signed in. */
        @JvmStatic
        fun getCurrentUser(): UserInfoManager? = getInstance().takeIf { it.isLogin() }

        @JvmStatic
        fun getUserInfo(): UserInfoManager = getInstance()

        @JvmStatic
        fun setContactInformation(contact: String?) {
            SystemUserCache.setContactInformation(contact)
        }
    }
}
