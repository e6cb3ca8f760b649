package com.torvenix.pellanix.basecommons.utils

import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.text.SimpleDateFormat
import java.util.Locale
import nc.d_2
import nc.h_2
import app.common.SharedPrefsHelper

class BmLog {

    companion object {

        @JvmStatic
        fun debug(logText: String?) {
            // toString() on a null String? yields the text "null", so a null message is still
            // logged; debugWithTag passes the value through unchanged.
            consoleLogger.k0(tag).z(logText.toString())
        }

        @JvmStatic
        fun debugWithTag(tag: String?, logText: String?) {
            consoleLogger.k0(tag).z(logText)
        }

        @JvmStatic
        fun info(logText: String?) {
            consoleLogger.k0(tag).H(logText.toString())
        }

        @JvmStatic
        fun infoWithTag(tag: String?, logText: String?) {
            consoleLogger.k0(tag).H(logText.toString())
        }

        @JvmStatic
        fun fileDebug(tag: String, logText: String?) {
            fileBackedConsoleLogger.k0(tag).z(logText)
        }

        @JvmStatic
        fun fileError(tag: String?, exception: Throwable, msg: String = "") {
            fileBackedConsoleLogger.k0(tag).I(msg, exception)
        }

        @JvmStatic
        fun fileObject(tag: String?, logObject: Any?) {
            fileBackedConsoleLogger.k0(tag).U(GsonUtils.toJson(logObject))
        }

        @JvmStatic
        fun warn(logText: String?) {
            consoleLogger.k0(tag).Q(logText.toString())
        }

        @JvmStatic
        fun warnWithTag(tag: String?, logText: String?) {
            consoleLogger.S(tag, logText.toString())
        }

        @JvmStatic
        fun error(logText: String?) {
            consoleLogger.k0(tag).U(logText.toString())
        }

        @JvmStatic
        fun errorWithTag(tag: String, logText: String?) {
            consoleLogger.k0(tag).U(logText.toString())
        }

        @JvmStatic
        fun verbose(logText: String?) {
            consoleLogger.k0(tag).o0(logText.toString())
        }

        @JvmStatic
        fun verboseWithTag(tag: String?, logText: String?) {
            consoleLogger.k0(tag).o0(logText.toString())
        }

        @JvmStatic
        fun fatal(logText: String?) {
            consoleLogger.k0(tag).t0(logText.toString())
        }

        @JvmStatic
        fun fatalWithTag(tag: String?, logText: String?) {
            consoleLogger.k0(tag).t0(logText.toString())
        }

        /**
         * Used as the tag by every method that takes no tag of its own.
         */
        val tag: String = "BmLog"

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)
        /**
         * Declared after dateFormat, which the formatter lambda below reads, and before the init
         * block that wraps it.
         */
        private val fileLogger: cd.a_2 = cd.a_2.b_2(
            "${BaseApplication.getBaseApplication().getExternalFilesDir("")?.path}/bmsq/log"
        ).apply {
            // Date-based file names with a ".log" suffix
            b = object : fd.b_2() {
                override fun a(logLevel: Int, timestamp: Long): String {
                    // Keeps the base name and only appends the extension.
                    return super.a(logLevel, timestamp) + ".log"
                }
            }
        }.a(
            dd.f_2()
        ).c(
            // Five days in milliseconds
            ed.b_2(432000000L)
        ).f {
                // Each line is the timestamp, a level label, the tag and the message, joined by "
                // / "; a null tag or message prints as "null".
                timeMillis: Long, logLevel: Int, tag: String?, message: String? ->
            dateFormat.format(
                timeMillis
            ).toString() +
                    " / " + d_2.a(logLevel) +
                    " / " + tag + " / " + message
        }.b()

        private val consoleLogger: nc.f_2.a_2

        private val fileBackedConsoleLogger: nc.f_2.a_2

        init {
            val consoleDefaultBuilder = nc.b_2.a_2()
            consoleDefaultBuilder.a = Integer.MIN_VALUE
            consoleDefaultBuilder.b = "BmLog"
            h_2.H(consoleDefaultBuilder.t(), bd.a_2(true))

            // Console output is only enabled when the "syvimex_log" preference is set
            consoleLogger = if (!SharedPrefsHelper.readBoolean(BaseApplication.getBaseApplication(), "syvimex_log", false)) {
                h_2.Q(Integer.MAX_VALUE)
            } else {
                h_2.Q(Integer.MIN_VALUE)
            }

            // This must stay after fileLogger's declaration, because companion properties
            // initialise in source order.
            fileBackedConsoleLogger = h_2.U(fileLogger)
        }
    }
}
