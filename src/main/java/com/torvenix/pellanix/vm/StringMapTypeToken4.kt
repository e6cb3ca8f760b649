/*
 * Gson type token for turning JSON into a Map of String to String.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

class StringMapTypeToken4 : TypeToken<Map<String, String>>()
