/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun eventAddApplistDelay() {
    delay(500)
}
