package com.torvenix.pellanix.appcenter.data.event

/** Asks the Boutique page to load page pageNum of the category at position in the list (pageSize games). */
class BoutiqueCategoryRockerEvent(val position: Int, val pageNum: Int, val pageSize: Int, val dataId: Int)
