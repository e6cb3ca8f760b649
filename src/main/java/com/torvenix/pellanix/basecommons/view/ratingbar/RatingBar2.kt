package com.torvenix.pellanix.basecommons.view.ratingbar

import android.content.Context
import android.util.AttributeSet

/**
 * The comment lists' star row; shows a score as [RatingBar] does.
 */
class RatingBar2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RatingBar(context, attrs)
