/*
 * Gson type token that keeps the generic Map<String?, String?> type for deserialization.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String?, String?>>()
