/*
 * Immutable holder pairing a search key with an integer source value.
 */
package com.torvenix.zalroren.bean.event

class UpSearchKeyEvent(
    val searchKey: String,
    val source: Int
) {
}
