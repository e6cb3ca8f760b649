package com.torvenix.pellanix.usercenter.event

/**
 * Posted when a registration succeeded: the login screen fills in the new account and logs in.
 */
data class RegisterEvent(val account: String, val password: String)
