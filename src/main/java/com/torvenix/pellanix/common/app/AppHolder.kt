package com.torvenix.pellanix.common.app

import android.content.Context
import app.common2.AppContext

/** The application context for code that has none at hand. */
object AppHolder {

    @JvmStatic
    fun getAppContext(): Context = AppContext.getApplication()
}
