package com.torvenix.pellanix.appcenter.data.event

/** Posted when a gift is received: type 1 from a gift list, 2 from a gift's details. */
class ReceiveGiftEvent(val type: Int) {
    private var received = false

    val isReceived: Boolean
        get() = received

    fun setReceived(received: Boolean) {
        this.received = received
    }
}
