package app.video.util

import android.content.Context
import app.common.PublicParamsUtils

/**
 * The request parameters of the game-video pages: the app's common public parameters (device,
 * channel, version, signed-in user), as a new mutable map each call so callers can add their own.
 */
object HeaderUtils {

    @JvmStatic
    fun getPublicParams(context: Context?): MutableMap<String, String> = PublicParamsUtils.buildCommonParams(context)

    @JvmStatic
    fun getCommonParams(context: Context?): MutableMap<String, String> = getPublicParams(context)

    @JvmStatic
    fun getParams(context: Context?): MutableMap<String, String> = getPublicParams(context)

    @JvmStatic
    fun buildParams(context: Context?): MutableMap<String, String> = getPublicParams(context)

    /** The same parameters, sent as request headers by the forum's upload. */
    @JvmStatic
    fun getHeaders(context: Context?): MutableMap<String, String> = getPublicParams(context)
}
