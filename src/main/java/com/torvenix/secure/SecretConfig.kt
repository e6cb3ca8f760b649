package com.torvenix.secure

import app.env.AppEnv

/** The app's access id and secret, and the other keys of the environment's settings. */
object SecretConfig {

    @JvmStatic
    fun get(key: String): String? = AppEnv.get(key)
}
