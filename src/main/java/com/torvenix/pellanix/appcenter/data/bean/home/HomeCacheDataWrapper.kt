package com.torvenix.pellanix.appcenter.data.bean.home

/** The cached templates of one home page, under the cache key they were saved with. */
class HomeCacheDataWrapper(val key: String, val templates: List<BmHomeNewTemplates>?)
