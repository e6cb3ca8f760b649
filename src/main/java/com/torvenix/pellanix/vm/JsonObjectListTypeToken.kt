package com.torvenix.pellanix.vm

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * A type token for converting JSON strings into a list of [JsonObject]s.
 */
private class JsonObjectListTypeToken : TypeToken<ArrayList<JsonObject>>()
