package com.torvenix.pellanix.usercenter.event

/**
 * Posted (sticky) when the background login failed: isFlag true means a login failed (show the
 * login page), false means the automatic registration failed (register by hand).
 */
class LoginOrRegisterFailEvent(val isFlag: Boolean)
