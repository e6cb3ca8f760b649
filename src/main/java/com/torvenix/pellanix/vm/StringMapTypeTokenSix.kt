package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken used to parse a JSON string into a `Map<String, String>`.
 */
private class StringMapTypeTokenSix : TypeToken<Map<String, String>>()
