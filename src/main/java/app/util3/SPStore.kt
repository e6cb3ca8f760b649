package app.util3

/** 应用缓存（同 [AppConfigHolder]）：SPStore.getInstance(context)... */
typealias SPStore = AppConfigHolder
