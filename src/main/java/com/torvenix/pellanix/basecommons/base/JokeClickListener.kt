package com.torvenix.pellanix.basecommons.base

import android.view.View

/**
 * A click listener that lets through one click per second; [handleOnClick] gets the clicks that
 * pass.
 */
abstract class JokeClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now
            handleOnClick(v)
        }
    }

    abstract fun handleOnClick(v: View?)

    companion object {
        private const val MIN_INTERVAL = 1000L
    }
}
