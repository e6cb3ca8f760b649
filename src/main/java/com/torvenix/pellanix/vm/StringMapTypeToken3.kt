/*
 * Gson type token describing Map<String, String>, usable with fromJson for string maps.
 */
package com.torvenix.pellanix.vm

import com.google.gson.reflect.TypeToken

class StringMapTypeToken3 : TypeToken<Map<String, String>>()
