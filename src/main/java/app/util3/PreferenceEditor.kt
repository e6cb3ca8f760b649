package app.util3

/** 应用缓存（同 [AppConfigHolder]）：PreferenceEditor.getInstance(context)... */
typealias PreferenceEditor = AppConfigHolder
