/*
 * Singleton action with an empty body, for callers that require a callback.
 */
package com.torvenix.pellanix.mvp.ui.activity

/** 空操作。 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
