/*
 * Gson type token that CustomerServiceCollector uses to parse the decoded config JSON into a
 * String map.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

internal class CustomerServiceMapTypeToken : TypeToken<Map<String?, String?>?>()
