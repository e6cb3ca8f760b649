/*
 * Gson type token that captures Map<String, String> for parsing JSON objects.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

class StringMapTypeToken22 : TypeToken<Map<String, String>>()
