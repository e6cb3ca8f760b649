/*
 * A tick callback that does nothing with the value it gets.
 */
package com.torvenix.pellanix.sandbox.ui.activity

private val onEventSuccessTick: (Int) -> Unit = {}
