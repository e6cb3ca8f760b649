package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken for converting a JSON string to a Map<String, String>.
 */
private class StringMapTypeTokenFive : TypeToken<Map<String, String>>()
