package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken used to convert a JSON string into a `Map<String, String>`.
 */
private class StringMapTypeToken : TypeToken<Map<String, String>>()
