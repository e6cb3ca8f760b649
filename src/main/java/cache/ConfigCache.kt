package cache

import android.content.Context
import app.util3.AppConfigHolder

/**
 * The app's start-up configuration as last received from the server (JSON text, e.g. the channel
 * statistics numbers), kept in the app's cache directory.
 */
class ConfigCache private constructor(private val content: String) {

    fun getContent(): String? = content

    companion object {
        private const val KEY = "app_config"

        /** The cached configuration, or null when none has been kept yet. */
        @JvmStatic
        fun getConfig(context: Context?): ConfigCache? =
            AppConfigHolder.get(context).getAsString(KEY)?.let { ConfigCache(it) }
    }
}
