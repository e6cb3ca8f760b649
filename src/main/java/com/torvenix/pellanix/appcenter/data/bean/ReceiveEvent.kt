package com.torvenix.pellanix.appcenter.data.bean

/** The count of a "my gifts" tab (index 0 may receive, 1 received...), posted when the tab has loaded. */
class ReceiveEvent(val index: Int, val total: Int)
