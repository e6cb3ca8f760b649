/*
 * Sends log calls to Android's Logcat and, for the file variants, also to daily text files under
 * the app's external files directory. Every public call, including the short aliases and the
 * Logger object, ends in console, which prints only when a preference flag is on. The file
 * variants go through fileBacked, which prints and then appends a formatted line. The companion
 * holds shared state: the lazily read flag, the lazily resolved directory and two formatters used
 * under a lock.
 */
package com.torvenix.pellanix.basecommons.utils

import android.util.Log
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.common.SharedPrefsHelper
import app.common2.GsonUtils

class BmLog {

    companion object {

        @JvmStatic
        fun debug(logText: String?) {
            // A null logText becomes the text "null"; debugWithTag passes null on, and console
            // converts it the same way.
            console(Log.DEBUG, tag, logText.toString())
        }

        @JvmStatic
        fun debugWithTag(tag: String?, logText: String?) {
            console(Log.DEBUG, tag, logText)
        }

        @JvmStatic
        fun info(logText: String?) {
            console(Log.INFO, tag, logText.toString())
        }

        @JvmStatic
        fun infoWithTag(tag: String?, logText: String?) {
            console(Log.INFO, tag, logText.toString())
        }

        @JvmStatic
        fun fileDebug(tag: String, logText: String?) {
            // Writes to the day's file even when console output is disabled, since only the
            // console step is gated.
            fileBacked(Log.DEBUG, tag, logText)
        }

        @JvmStatic
        fun fileError(tag: String?, exception: Throwable, msg: String = "") {
            // The entry is msg, a newline, then the stack trace, so with the default empty msg it
            // starts with a line break.
            fileBacked(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(exception))
        }

        @JvmStatic
        fun fileObject(tag: String?, logObject: Any?) {
            // The object is turned into JSON with the shared Gson instance and recorded at ERROR
            // level.
            fileBacked(Log.ERROR, tag, GsonUtils.gson.toJson(logObject))
        }

        @JvmStatic
        fun warn(logText: String?) {
            console(Log.WARN, tag, logText.toString())
        }

        @JvmStatic
        fun warnWithTag(tag: String?, logText: String?) {
            console(Log.WARN, tag, logText.toString())
        }

        @JvmStatic
        fun error(logText: String?) {
            console(Log.ERROR, tag, logText.toString())
        }

        @JvmStatic
        fun errorWithTag(tag: String, logText: String?) {
            console(Log.ERROR, tag, logText.toString())
        }

        @JvmStatic
        fun verbose(logText: String?) {
            console(Log.VERBOSE, tag, logText.toString())
        }

        @JvmStatic
        fun verboseWithTag(tag: String?, logText: String?) {
            console(Log.VERBOSE, tag, logText.toString())
        }

        @JvmStatic
        fun fatal(logText: String?) {
            console(Log.ASSERT, tag, logText.toString())
        }

        @JvmStatic
        fun fatalWithTag(tag: String?, logText: String?) {
            console(Log.ASSERT, tag, logText.toString())
        }

        // The short names the callers use for the calls above.

        @JvmStatic
        fun d(tag: String?, logText: String?) = debugWithTag(tag, logText)

        @JvmStatic
        fun i(logText: String?) = info(logText)

        @JvmStatic
        fun v(tag: String?, logText: String?) = verboseWithTag(tag, logText)

        @JvmStatic
        fun verboseTag(tag: String?, logText: String?) = verboseWithTag(tag, logText)

        @JvmStatic
        fun e(logText: String?) = error(logText)

        @JvmStatic
        fun e(tag: String, logText: String?) = errorWithTag(tag, logText)

        /**
         * Same message layout as fileError, but sent to the console only.
         */
        @JvmStatic
        fun e(tag: String?, exception: Throwable, msg: String = "") =
            console(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(exception))

        @JvmStatic
        fun log(tag: String?, logText: String?) = debugWithTag(tag, logText)

        @JvmStatic
        fun logFatalWithTag(tag: String?, logText: String?) = fatalWithTag(tag, logText)

        /** Logs to the console and to the log file. */
        @JvmStatic
        fun fileLog(logText: String?) = fileDebug(tag, logText)

        /**
         * The same calls through one object, as BmLog.logger.xxx.
         */
        val logger = Logger()

        /**
         * The internal constructor keeps other modules from creating instances, so they use the
         * single logger above; each method forwards to a companion call.
         */
        class Logger internal constructor() {
            fun log(logText: String?) = debug(logText)

            fun logWarn(logText: String?) = warn(logText)

            fun logPage(pageName: String?) = info("page: $pageName")

            fun e(tag: String, logText: String?) = errorWithTag(tag, logText)

            fun verboseWithTag(tag: String?, logText: String?) = BmLog.verboseWithTag(tag, logText)

            fun logFatalWithTag(tag: String?, logText: String?) = fatalWithTag(tag, logText)
        }

        val tag: String = "BmLog"

        /**
         * SimpleDateFormat is not thread-safe, so both formatters are used only inside the lock in
         * fileBacked.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)

        private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        /** Log files are kept five days. */
        private const val KEEP_MILLIS = 432000000L

        /**
         * Console output is only enabled when the "syvimex_log" preference is set; it is read once.
         */
        private val consoleEnabled: Boolean by lazy {
            SharedPrefsHelper.readBoolean(BaseApplication.getBaseApplication(), "syvimex_log", false)
        }

        /**
         * getExternalFilesDir can return null when shared storage is unavailable; logDir is then
         * null and fileBacked skips the file write.
         */
        private val logDir: File? by lazy {
            BaseApplication.getBaseApplication().getExternalFilesDir("")?.let { File(it, "bmsq/log") }
        }

        /**
         * A null tag falls back to "BmLog", and with the preference off every call does nothing.
         */
        private fun console(level: Int, tag: String?, message: String?) {
            if (consoleEnabled) {
                Log.println(level, tag ?: this.tag, message.toString())
            }
        }

        /**
         * Also appends "time / level / tag / message" to the day's file (yyyy-MM-dd.log), removing
         * files older than five days.
         */
        private fun fileBacked(level: Int, tag: String?, message: String?) {
            console(level, tag, message)
            val dir = logDir ?: return
            // runCatching swallows any I/O or security failure, so a failed write does not throw
            // to the caller.
            runCatching {
                // Locking the companion keeps concurrent writers from interleaving pruning and
                // appending.
                synchronized(this) {
                    dir.mkdirs()
                    val now = System.currentTimeMillis()
                    // Runs on every file write: 432000000 ms is 5 × 86400000 ms, so a file last
                    // modified six days ago is deleted before today's file is appended to.
                    dir.listFiles()?.forEach { if (now - it.lastModified() > KEEP_MILLIS) it.delete() }
                    File(dir, fileNameFormat.format(Date(now)) + ".log")
                        .appendText(dateFormat.format(now) + " / " + levelName(level) + " / " + tag + " / " + message + "\n")
                }
            }
        }

        /**
         * Log.ASSERT and any unrecognised value both print as ASSERT.
         */
        private fun levelName(level: Int): String = when (level) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            else -> "ASSERT"
        }
    }
}
