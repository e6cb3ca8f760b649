package com.torvenix.pellanix.appcenter.ui.fragment.search

import com.google.gson.reflect.TypeToken

/**
 * json转字符串map的type适配器
 */
class StringMapTypeToken : TypeToken<Map<String, String>>()
