/*
 * Gson type token that keeps the generic Map<String, String> type for deserialization.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

class StringMapTypeToken2 : TypeToken<Map<String, String>>()
