package com.torvenix.base.data.local

/** The app's settings store (the one the screens read the same keys from). */
typealias PreferenceHelper = app.util3.AppConfigHolder
