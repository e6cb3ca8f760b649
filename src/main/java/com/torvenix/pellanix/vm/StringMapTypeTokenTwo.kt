package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken used to parse a JSON string into a `Map<String, String>`.
 */
private class StringMapTypeTokenTwo : TypeToken<Map<String, String>>()
