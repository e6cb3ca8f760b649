package com.torvenix.pellanix.start.community

import app.constants.AppConstants
import app.util3.SystemUserCache
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import usercenter.repo.LoginRepo

/** The login state as the app's login code keeps it (OneKeyLoginUtil.saveUserInfo), for a password login of "tester". */
object CommunityLogin {
    @JvmStatic
    fun logIn() {
        val info = runBlocking { LoginRepo().newLogin(mapOf("accountNumber" to "tester", "password" to "pass1234")).first() }
        SystemUserCache.setToken(info.userToken.token)
        AppConstants.emptyStr = info.userToken.token
        SystemUserCache.setId(info.userToken.userId.toLong())
        SystemUserCache.setNickname(info.userDetail.nickname)
        SystemUserCache.setTel(info.userDetail.phone)
        SystemUserCache.setHeadUrl(info.userDetail.avatar)
        SystemUserCache.setLoginStatus(true)
    }

    @JvmStatic
    fun logOut() {
        AppConstants.emptyStr = ""
        SystemUserCache.setLoginStatus(false)
    }
}
