package com.torvenix.pellanix.appcenter.data.event

/** Asks the Collection page to load page pageNum of the category at position in the list (pageSize games). */
class CollectionCategoryTitleChangeEvent(val position: Int, val pageNum: Int, val pageSize: Int, val dataId: Long)
