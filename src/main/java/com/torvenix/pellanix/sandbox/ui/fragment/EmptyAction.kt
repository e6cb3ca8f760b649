/*
 * A single shared no-argument function that does nothing when invoked.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

/**
 * lambda实现方法调用，空方法
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
