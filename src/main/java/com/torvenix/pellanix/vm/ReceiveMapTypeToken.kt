/*
 * Gson type token describing a Map with String keys and String values.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

class ReceiveMapTypeToken : TypeToken<Map<String, String>>() {
}
