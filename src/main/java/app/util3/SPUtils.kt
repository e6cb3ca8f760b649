package app.util3

/** 应用缓存（同 [AppConfigHolder]）：SPUtils.getHolder(context)... */
typealias SPUtils = AppConfigHolder
