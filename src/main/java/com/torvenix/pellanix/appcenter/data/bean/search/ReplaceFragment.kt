package com.torvenix.pellanix.appcenter.data.bean.search

/** Asks the search screen to show the results of searchKey; source tells where the word came from. */
class ReplaceFragment(val replace: Boolean, val searchKey: String, val source: Int)
