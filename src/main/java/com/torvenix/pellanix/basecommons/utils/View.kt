package com.torvenix.pellanix.basecommons.utils

import android.view.View
import android.widget.TextView

// Click helpers under the names the screens call them by: each drops clicks that come within
// [interval] ms of the last one, as [setThrottledClickListener] does.

fun View.throttleClick(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.throttledClick(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.throttleClicks(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.thrCLick(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.clickWithTrigger(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.setIntervalClickListener(interval: Long = 1000L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.setDebouncedClickListener(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.setOnThrottledClickListener(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

fun View.setSingleClickListener(interval: Long = 500L, onClick: (View) -> Unit) =
    setThrottledClickListener(interval, onClick)

/**
 * The community growth level in its grade style ([setGradeStyle]).
 */
fun setGrowthLevel(textView: TextView, growthLevel: Int) = textView.setGradeStyle(growthLevel)

/** dp to px, for callers that pass the value as an argument. */
fun intToPx(value: Int): Int = value.intToPx()

fun doubleToPx(value: Double): Int = value.doubleToPx()
