/*
 * Gson type token for a nullable map of nullable String keys to nullable String values.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

private class ModuleUserAuthMapTypeToken : TypeToken<Map<String?, String?>?>()
