package com.torvenix.pellanix.appcenter.data.event

/** Tells the gift tab whether to show its red dot, and for which gift code. */
class GiftCountEvent(val code: String, val isShowRedDot: Boolean)
